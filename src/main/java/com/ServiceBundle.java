/*
 * Immutable holder of the thirteen parts a service uses, from context and config to clock and
 * permissions, all fixed at construction. It stores exactly what it is given and neither checks
 * for null nor builds a missing part.
 */
package com;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/** The service's parts. */
public final class ServiceBundle {
    public final Context context;
    public final ServiceConfig config;
    public final RuntimeState runtime;
    public final ServiceDatabase database;
    public final ServiceSettings settings;
    public final PlatformState platform;
    public final ServiceUploader uploader;
    /**
     * Wraps a plain Executor for background work, kept apart from the ScheduledExecutorService
     * used for timed work.
     */
    public final TaskExecutor executor;
    public final ScheduledExecutorService scheduledExecutor;
    public final ServiceRegistry registry;
    public final ServiceLogger logger;
    public final ServiceClock clock;
    public final PermissionState permissions;

    public ServiceBundle(Context context, ServiceConfig config, RuntimeState runtime, ServiceDatabase database,
            ServiceSettings settings, PlatformState platform, ServiceUploader uploader, TaskExecutor executor,
            ScheduledExecutorService scheduledExecutor, ServiceRegistry registry, ServiceLogger logger,
            ServiceClock clock, PermissionState permissions) {
        // Each argument goes to the field of the same name. Every parameter has a distinct type,
        // so a swapped argument fails to compile.
        this.context = context;
        this.config = config;
        this.runtime = runtime;
        this.database = database;
        this.settings = settings;
        this.platform = platform;
        this.uploader = uploader;
        this.executor = executor;
        this.scheduledExecutor = scheduledExecutor;
        this.registry = registry;
        this.logger = logger;
        this.clock = clock;
        this.permissions = permissions;
    }
}
