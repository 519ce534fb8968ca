package com.dranolio.nutrition.core.module;

import android.content.Context;

import com.dranolio.nutrition.R;

/**
 * {@link EnvironmentConfigModule} requires a {@link Context} to receive the
 * application resources.
 */
public class EnvironmentConfigModule {

  /**
   * envName is always "Production". The other three values come from string resources, so a
   * missing resource throws Resources.NotFoundException here.
   */
  public EndpointConfig provideEndpointConfig(Context app) {
    return EndpointConfig.create(
        "Production",
        app.getString(R.string.base_url),
        app.getString(R.string.refresh_url),
        app.getString(R.string.facebook_app_id));
  }

}
