/*
 * Builds a crash report for a Throwable by filling a d instance through put calls with the service
 * name, the error key, the referer host and the stack trace, then device, memory, storage,
 * battery, screen and network state. The service name, referer URL and custom map must be set
 * through the setters before a(Throwable) is called, because it reads those fields. Reports are
 * returned only when the stack trace mentions the com.kakao.adfit package. Any exception while
 * collecting is logged and the partly filled record is returned.
 */
package com.kakao.adfit.common.a.a;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.kakao.adfit.common.a.a_2;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.NumberFormat;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

public class b {
	/**
	 * Source of system services, resources, the content resolver and the sticky battery broadcast.
	 */
	private final Context a;
	/**
	 * Formatted with format3339(false) as the app start date.
	 */
	private final Time b;
	/**
	 * Referer URL; when set, its host is reported and web view frames in a stack trace give a
	 * separate error key.
	 */
	private String c = null;
	private String d = null;
	/**
	 * Serialized to a JSON string only when it holds at least one entry.
	 */
	private Map<String, String> e_2 = null;

	public b(Context context, Time time) {
		this.a = context;
		this.b = time;
	}

	public void a(String service) {
		this.d = service;
	}

	public String a() {
		return this.d;
	}

	public void b(String referer) {
		this.c = referer;
	}

	public void a(Map<String, String> customData) {
		this.e_2 = customData;
	}

	/**
	 * A null throwable skips the package filter, key, host and stack trace, but device data is
	 * still collected. Fields are put in order, so an exception partway through leaves the fields
	 * before it in the record.
	 */
	public d a(Throwable throwable) {
		d data = new d();

		try {
			data.put(o.SERVICE, this.d);

			data.put(o.__REPORT_LIB_VERSION,
					a_2.a().b());
			data.put(o.__OS, "android");
			
			if (throwable != null) {
				String stackTraceString = c(throwable);
				// Crashes whose trace never mentions the ad library return null, so other apps'
				// errors are not reported.
				if (stackTraceString == null
						|| stackTraceString.indexOf("com.kakao.adfit") == -1) {
					return null;
				}
				
				String key = b(throwable);
				data.put(o.KEY, key);
				
				// g() gives "" with no referer and null for a malformed one; isEmpty covers both,
				// so host and referer are added only when a host was parsed.
				String host = g();
				if(!TextUtils.isEmpty(host)) {
					data.put(o.HOST, host);
					data.put(o.REFERER, c);
				}

				data.put(o.__STACK_TRACE,
						c(throwable));
			}

			if (this.e_2 != null && this.e_2.size() > 0) {
				data.put(o.__USER_CUSTOM_DATA, new JSONObject(
						this.e_2).toString());
			}

			data.put(o.__PACKAGE_NAME, "com.kakao.adfit.ads");
			data.put(o.__APP_START_DATE, b.format3339(false));
			data.put(o.__PHONE_MODEL_ID, Build.MODEL);
			data.put(o.__BRAND, Build.BRAND);
			data.put(o.__SDK_VERSION, Build.VERSION.RELEASE);
			data.put(o.__CPU_ABI, Build.CPU_ABI);

			// CPU_ABI2 exists only from API level 8.
			if (Build.VERSION.SDK_INT >= 8) {
				data.put(o.__CPU_ABI2, Build.CPU_ABI2);
			}

			data.put(o.__DISPLAY, Build.DISPLAY);

			// Determine the current screen orientation
			if (a.getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				data.put(o.__UI_ORIENTATION, "Portrait");
			} else {
				data.put(o.__UI_ORIENTATION, "Landscape");
			}

			data.put(o.__FREE_RAM_PERCENT,
					String.format("%.1f%%", m.b(a)));
			data.put(o.__FREE_RAM_SIZE,
					String.format("%.1f MB", m.a(a)));
			data.put(o.__TOTAL_RAM_SIZE,
					String.format("%.1f MB", m.a()));

			data.put(o.__FREE_SPACE_PERCENT,
					String.format("%.1f%%", k.c()));
			data.put(o.__FREE_SPACE_SIZE,
					String.format("%.1f GB", k.a()));
			data.put(o.__TOTAL_SPACE_SIZE,
					String.format("%.1f GB", k.b()));

			Time crashTime = new Time();
			crashTime.setToNow();

			data.put(o.__APP_CRASH_DATE,
					crashTime.format3339(false));
			data.put(o.__INSTALLATION_ID,
					i.a(a));
			data.put(o.__DEVICE_FEATURES,
					h.a(a));
			data.put(o.__ENVIRONMENT,
					n.a(Environment.class));

			// Package infos
			data.put(o.__APP_VERSION_NAME, "3.0.7");
			data.put(o.__NETWORK, f());
			data.put(o.__APP_VERSION_CODE, "1");

			// Registering a null receiver returns the last sticky battery broadcast without
			// registering anything. If that intent is null, getIntExtra throws and the outer catch
			// skips every later field.
			Intent batteryIntent = this.a.registerReceiver(null,
					new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
			int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL,
					-1);
			int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE,
					-1);
			// Example: level 45 with scale 100 gives "45.0%".
			if (level == -1 || scale == -1) {
				data.put(o.__BATTERY_STATUS, "N/A");
			} else {
				data.put(o.__BATTERY_STATUS,
						String.format("%.1f%%", ((float) level / scale) * 100));
			}

			Intent plugged = this.a.registerReceiver(null,
					new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
			int charger = plugged.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
			// Only AC and USB count as plugged in; any other value, including -1, gives "No".
			if (charger == BatteryManager.BATTERY_PLUGGED_AC
					|| charger == BatteryManager.BATTERY_PLUGGED_USB) {
				data.put(o.__PLUGGED_IN, "Yes");
			} else {
				data.put(o.__PLUGGED_IN, "No");
			}

			if (Debug.isDebuggerConnected()) {
				data.put(o.__DEBUGGER_ATTACHED, "Yes");
			} else {
				data.put(o.__DEBUGGER_ATTACHED, "No");
			}

			data.put(o.__REPORT_LOCALE,
					a.getApplicationContext().getResources()
							.getConfiguration().locale.getDisplayName());
			data.put(o.__TIME_ZONE, e());

			DisplayMetrics metrics = new DisplayMetrics();
			((WindowManager) this.a
					.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
					.getMetrics(metrics);
			data.put(o.__SCREEN_WIDTH,
					Integer.toString(metrics.widthPixels));
			data.put(o.__SCREEN_HEIGHT,
					Integer.toString(metrics.heightPixels));

			int brightnessVal = android.provider.Settings.System.getInt(
					a.getContentResolver(),
					android.provider.Settings.System.SCREEN_BRIGHTNESS, -1);
			// Brightness is divided by 256, so 128 gives "50.0%", and a missing setting (-1) gives
			// "-0.4%".
			float brightnessPercent = (float) (brightnessVal / 256.0 * 100.0);
			data.put(o.__SCREEN_BRIGHTNESS,
					String.format("%.1f%%", brightnessPercent));

			// Dynamic information
			long upTime = SystemClock.elapsedRealtime();
			// Example: 90,061,000 ms of uptime is 1501 minutes (% 60 = 1), 25 hours (% 24 = 1) and
			// 1 day, giving "01 days 01:01"; days wrap every 365.
			long uptimeMinutes = upTime / (1000 * 60) % 60;
			long uptimeHours = upTime / (1000 * 60 * 60) % 24;
			long uptimeDays = upTime / (1000 * 60 * 60 * 24) % 365;
			data.put(o.__UPTIME, String.format(
					"%02d days %02d:%02d", uptimeDays, uptimeHours,
					uptimeMinutes));

			// Symbol of the currency for the default locale.
			NumberFormat format = NumberFormat.getCurrencyInstance();
			data.put(o.__CURRENCY,
					format.getCurrency().getSymbol());

			SensorManager mSensorManager = (SensorManager) a
					.getSystemService(Context.SENSOR_SERVICE);
			Sensor mSensor = mSensorManager
					.getDefaultSensor(Sensor.TYPE_PROXIMITY);
			if (mSensor != null) {
				data.put(o.__PROXIMITY_SENSOR_ENABLED,
						"Yes");
			} else {
				data.put(o.__PROXIMITY_SENSOR_ENABLED,
						"No");
			}
			
			data.put(o.__CUSTOM_LOG_DATA,
					g.b());
			
			data.put(o.ADFIT_PACKAGE_NAME, this.a.getPackageName());			
			String appVersionName = e.a(a);
			// Reports "not set" when the version lookup returns null.
			data.put(o.ADFIT_APP_VERSION_NAME, (appVersionName == null) ? "not set" : appVersionName);

		} catch (Throwable t) {
			Log.e("MobileReportLib",
					"[createCrashData] " + t.getMessage());
		}
		return data;
	}

	/**
	 * Returns a descriptive string when the context or connectivity manager is missing or nothing
	 * is connected; any type name other than "MOBILE" is reported as wifi.
	 */
	private String f() {
		String netType = "";

		if (this.a == null) {
			netType = "Context was not given";
			return netType;
		}

		ConnectivityManager cm = (ConnectivityManager) this.a
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (cm == null) {
			netType = "Couldn't get the connection manager";
			return netType;
		}

		NetworkInfo activeNet = cm.getActiveNetworkInfo();
		if (activeNet == null || !activeNet.isConnected()) {
			netType = "No network activated";
			return netType;
		}

		if (activeNet.getTypeName().equals("MOBILE"))
			netType = "mobile";
		else
			netType = "wifi";

		return netType;
	}
	
	/**
	 * Returns "" without a referer, null when the URL is malformed (logged), otherwise the host.
	 */
	private String g() {
		if(this.c == null) {
			return "";
		}
		String host = null;
		try {
			URL url = new URL(this.c);
			host = url.getHost();
		} catch (MalformedURLException e) {
			Log.d("MobileReportLib",  "[getHost] " + e.getLocalizedMessage());
		}
		return host;
	}
	
	/**
	 * The web view check runs only when a referer is set and matches class names
	 * case-insensitively. Otherwise the key comes from the throwable's type, and subclasses match
	 * through instanceof.
	 */
	private String b(Throwable throwable) {
		String key = null;
		if(this.c != null) {
			for(StackTraceElement element : throwable.getStackTrace()) {
				if(element.getClassName().toLowerCase().contains("webkit") || element.getClassName().toLowerCase().contains("webview")) {
					key = "AND_JAVA_WEBVIEW_ERROR";
					break;
				}
			}
		}
		
		if(key == null) {
			if (throwable instanceof NullPointerException) 
				key = "AND_JAVA_NULL_POINTER_ACCESS";
			else if (throwable instanceof OutOfMemoryError)
				key = "AND_JAVA_OUT_OF_MEMORY";
			else
				key = "AND_JAVA_GENERAL_ERROR";
		}
		return key;
	}

	/**
	 * Joins the non-empty strings, each followed by a newline; null or empty entries are skipped,
	 * and an empty array gives "".
	 */
	public String a(String[] arr) {
		StringWriter sw = new StringWriter();
		for (String s : arr) {
			if (!TextUtils.isEmpty(s)) {
				sw.write(s);
				sw.append('\n');
			}
		}

		return sw.toString();
	}

	/**
	 * Prints the throwable and then each cause in its chain. printStackTrace already adds "Caused
	 * by" sections, so the frames of a cause appear within its parent's output and again on their
	 * own.
	 */
	private static String c(Throwable aThrowable) {
		Throwable tr = aThrowable;
		Writer result = new StringWriter();
		PrintWriter printWriter = new PrintWriter(result);

		while (tr != null) {
			tr.printStackTrace(printWriter);
			tr = tr.getCause();
		}

		printWriter.close();
		return result.toString();
	}

	public String b() {
		return e.a(this.a);
	}

	public String c() {
		return String.format("%d",
				e.b(this.a));
	}

	public String d() {
		return i.a(this.a);
	}

	/**
	 * Display name of the default time zone, looked up again by its ID.
	 */
	public String e() {
		return TimeZone.getTimeZone(TimeZone.getDefault().getID()).getDisplayName();
	}
}
