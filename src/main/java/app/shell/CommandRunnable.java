/*
 * Runnable whose action code picks one of four tasks. Action 0 shows a short toast. Action 1
 * passes appcompat's stored app locales to the platform LocaleManager on API 33 and up. Action 2
 * hands action 3 to a one-thread executor. Action 3 and any other code write the app profile
 * through ProfileInstaller.
 */
package app.shell;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.profileinstaller.ProfileInstaller;

import android.content.ComponentName;
import android.content.Context;
import android.app.LocaleManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;
import android.widget.Toast;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CommandRunnable implements Runnable {

	public final int action;

	public final Context appContext;

	public CommandRunnable(Context context, int action) {
		this.action = action;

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
				// The locale hand-off applies only on API 33 and up.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					context = appContext;
					ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
					// The enabled state of this component marks that the hand-off has already run;
					// it is enabled at the end of this block, so later runs skip the whole block.
					if (context.getPackageManager().getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
						LocaleListCompat locales = null;
						locales = AppCompatDelegate.getApplicationLocales();

						if (locales == null) {
							// Falls back to the empty list when no locales were found.
							locales = LocaleListCompat.getEmptyLocaleList();
						}

						// Hand the stored locales to the platform when none are set yet
						if (locales.isEmpty()) {
							String result = "";
							// appcompat's own record of the stored locales
							try (java.util.Scanner in = new java.util.Scanner(context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")).useDelimiter("\\A")) {
								// The \A delimiter reads the whole file as one token. The regex
								// takes the text between the quotes after application_locales=,
								// and an empty file or no match leaves result empty.
								java.util.regex.Matcher m = java.util.regex.Pattern.compile("application_locales=\"([^\"]*)\"").matcher(in.hasNext() ? in.next() : "");
								result = m.find() ? m.group(1) : "";
							} catch (java.io.IOException ignored) {}
							Object mLocaleManager = context.getSystemService(Context.LOCALE_SERVICE);
							if (mLocaleManager != null) {
								((LocaleManager) mLocaleManager).setApplicationLocales(LocaleList.forLanguageTags(result));
							}
						}
						// DONT_KILL_APP keeps the process alive when the component state changes.
						context.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
					}
				}

				return;

			case 2:
				// Core size 0, at most one thread, an unbounded queue and zero keep-alive: the
				// single worker runs the task and then ends once the queue is empty.
				new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>()).execute(new CommandRunnable(appContext, 3));
				return;

			// Receives action 3 from case 2, as well as any other unmatched value.
			default:
				ProfileInstaller.writeProfile(appContext);
				return;
		}
	}
}
