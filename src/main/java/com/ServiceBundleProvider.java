/*
 * Builds a new ServiceBundle on each get. It pulls one value from each injected provider in a
 * fixed order, adds the shared default executor from ExecutorHolder, and passes them all to the
 * ServiceBundle constructor.
 */
package com;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceBundleProvider implements ProviderFactory {
   public final ContextProvider contextProvider;
   public final ValueProvider configProvider;
   public final ValueProvider runtimeProvider;
   public final ValueProvider databaseProvider;
   public final ValueProvider settingsProvider;
   /**
    * This field and the next two are passed in as ScopedProvider but stored as ValueProvider, so
    * ScopedProvider must be assignable to ValueProvider for this to compile.
    */
   public final ValueProvider platformProvider;
   public final ValueProvider uploaderProvider;
   public final ValueProvider workScheduler;
   public final ValueProvider registryProvider;
   public final ValueProvider loggerProvider;
   public final ClockProvider clockProvider;
   public final ValueProvider permissionProvider;

   public ServiceBundleProvider(ContextProvider contextProvider, ValueProvider configProvider, ValueProvider runtimeProvider, ValueProvider databaseProvider, ValueProvider settingsProvider, ScopedProvider platformProvider, ScopedProvider uploaderProvider, ScopedProvider workScheduler, ValueProvider registryProvider, ValueProvider loggerProvider, ClockProvider clockProvider, ValueProvider permissionProvider) {
      this.contextProvider = contextProvider;
      this.configProvider = configProvider;
      this.runtimeProvider = runtimeProvider;
      this.databaseProvider = databaseProvider;
      this.settingsProvider = settingsProvider;
      this.platformProvider = platformProvider;
      this.uploaderProvider = uploaderProvider;
      this.workScheduler = workScheduler;
      this.registryProvider = registryProvider;
      this.loggerProvider = loggerProvider;
      this.clockProvider = clockProvider;
      this.permissionProvider = permissionProvider;
   }

   @Override
   public final ServiceBundle get() {
      Context context = this.contextProvider.getContext();
      // ValueProvider values are cast to their expected types. A provider wired to the wrong type
      // fails here with ClassCastException.
      ServiceConfig config = (ServiceConfig)this.configProvider.get();
      RuntimeState runtime = (RuntimeState)this.runtimeProvider.get();
      ServiceDatabase database = (ServiceDatabase)this.databaseProvider.get();
      ServiceSettings settings = (ServiceSettings)this.settingsProvider.get();
      PlatformState platform = (PlatformState)this.platformProvider.get();
      ServiceUploader uploader = (ServiceUploader)this.uploaderProvider.get();
      // The executor is read from the static holder, not from a constructor argument, and is
      // checked with Checks.checkNotNull before use.
      TaskExecutor executor = ExecutorHolder.defaultExecutor;
      Checks.checkNotNull(executor);
      // The work scheduler provider must yield a ScheduledExecutorService.
      ScheduledExecutorService scheduledExecutor = (ScheduledExecutorService)this.workScheduler.get();
      ServiceRegistry registry = (ServiceRegistry)this.registryProvider.get();
      ServiceLogger logger = (ServiceLogger)this.loggerProvider.get();
      ServiceClock clock = this.clockProvider.get();
      PermissionState permissions = (PermissionState)this.permissionProvider.get();
      // Arguments follow the ServiceBundle constructor's parameter order, and each provider is
      // queried once per call.
      return new ServiceBundle(context, config, runtime, database, settings, platform, uploader, executor, scheduledExecutor, registry, logger, clock, permissions);
   }
}
