package com.dranolio.core.tracking.campaign;

import b5.b_2;

import com.dranolio.core.tracking.EventConfig;

import g6.a_2;

/**
 * Builds a new CampaignIdTrackingEvents on every get(), reading eventConfigProvider each time, so
 * nothing is cached.
 */
public final class CampaignIdTrackingEvents_Factory implements b_2<CampaignIdTrackingEvents> {
  private final a_2<EventConfig> eventConfigProvider;

  public CampaignIdTrackingEvents_Factory(a_2<EventConfig> eventConfigProvider) {
    this.eventConfigProvider = eventConfigProvider;
  }

  @Override
  public CampaignIdTrackingEvents get() {
    return newInstance(eventConfigProvider.get());
  }

  /**
   * Same as the constructor. The source is not read until get().
   */
  public static CampaignIdTrackingEvents_Factory create(
      a_2<EventConfig> eventConfigProvider) {
    return new CampaignIdTrackingEvents_Factory(eventConfigProvider);
  }

  /**
   * Proxies {@link CampaignIdTrackingEvents#CampaignIdTrackingEvents(EventConfig)}.
   */
  public static CampaignIdTrackingEvents newInstance(EventConfig eventConfig) {
    return new CampaignIdTrackingEvents(eventConfig);
  }
}
