/*
 * Dagger factory that builds a new CampaignIdTrackingEvents on each get() by reading an
 * EventConfig from its provider and passing it to the constructor through newInstance(); create()
 * just wraps the provider.
 */
package com.dranolio.core.tracking.campaign;

import dagger.internal.Factory;

import com.dranolio.core.tracking.EventConfig;

import javax.inject.Provider;

public final class CampaignIdTrackingEvents_Factory implements Factory<CampaignIdTrackingEvents> {
  private final Provider<EventConfig> eventConfigProvider;

  public CampaignIdTrackingEvents_Factory(Provider<EventConfig> eventConfigProvider) {
    this.eventConfigProvider = eventConfigProvider;
  }

  @Override
  public CampaignIdTrackingEvents get() {
    // The provider is queried on each call, so each instance gets whatever EventConfig the
    // provider returns at that moment.
    return newInstance(eventConfigProvider.get());
  }

  public static CampaignIdTrackingEvents_Factory create(
      Provider<EventConfig> eventConfigProvider) {
    return new CampaignIdTrackingEvents_Factory(eventConfigProvider);
  }

  /**
   * Proxies {@link CampaignIdTrackingEvents#CampaignIdTrackingEvents(EventConfig)}.
   */
  public static CampaignIdTrackingEvents newInstance(EventConfig eventConfig) {
    return new CampaignIdTrackingEvents(eventConfig);
  }
}
