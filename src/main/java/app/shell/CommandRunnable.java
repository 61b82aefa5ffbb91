package app.shell;

import K.g_2;
import K.h_2;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import h.j;
import h.k_2;
import h.l_2;
import h.u_2;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import t0.d_2;

/**
 * Runs the task picked by the action code; any code other than 0, 1 or 2 takes the default branch.
 */
public final class CommandRunnable implements Runnable {

	public final int action;

	public final Context appContext;

	public CommandRunnable(Context context, int i) {
		action = i;

		appContext = context;
	}

	@Override
	public final void run() {
		Context context;
		switch (action) {
			case 0:
				Toast.makeText(appContext, "Shizuku not available, running without it", Toast.LENGTH_SHORT).show();
				return;

			case 1:
				// The locale hand-off applies only on API 33 and up; l_2.n_3 is set on every
				// release.
				if (Build.VERSION.SDK_INT >= 33) {
					context = appContext;
					ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
					// The component is enabled at the end, so later runs find it enabled and skip
					// this block.
					if (context.getPackageManager().getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
						g_2 locales = null;
						if (K.a_2.c()) {
							// Only the first live delegate that still has a context is asked
							Object localeManager = null;
							r.a_2 delegates = new r.a_2(l_2.o);
							while (delegates.hasNext()) {
								l_2 delegate = (l_2) ((WeakReference) delegates.next()).get();
								if (delegate == null) {
									continue;
								}
								Context delegateContext = ((u_2) delegate).s;
								if (delegateContext == null) {
									continue;
								}
								localeManager = delegateContext.getSystemService(Context.LOCALE_SERVICE);
								break;
							}
							if (localeManager != null) {
								locales = new g_2(new h_2(k_2.a(localeManager)));
							}
						} else {
							locales = l_2.k;
						}

						if (locales == null) {
							// Falls back to g_2.b when no locale manager was found or l_2.k is
							// null.
							locales = g_2.b;
						}

						// Hand the stored locales to the platform when none are set yet
						if (locales.a.a.isEmpty()) {
							String result = e2.f.R(context);
							Object mLocaleManager = context.getSystemService(Context.LOCALE_SERVICE);
							if (mLocaleManager != null) {
								k_2.b(mLocaleManager, j.a(result));
							}
						}
						// DONT_KILL_APP keeps the running process alive while the component state
						// changes.
						context.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
					}
				}

				l_2.n_3 = true;
				return;

			case 2:
				// Action 2 hands action 3 to a new single-thread pool whose thread ends once idle,
				// since it has no core threads and no keep-alive.
				new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>()).execute(new CommandRunnable(appContext, 3));
				return;

			default:
				d_2.t(appContext, new o.a_2(1), d_2.a, false);
				return;
		}
	}
}
