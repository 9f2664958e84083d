/*
 * Opens URLs and starts email intents through the activity stored in BasicSystem, so
 * BasicSystem.Initialize must run first. SendMail appends device details to the body and can copy
 * a file from the app's data directory to external storage to attach it.
 */
package com.lanroto.AEL;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class AppUtil {
	public static void OpenURL(String URL) {
		Uri uri = Uri.parse(URL);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		BasicSystem.GetActivity().startActivity(intent);
	}
	
	
	/**
	 * The file path is relative to /data/data/<package>, and an empty string means no attachment.
	 * A null file throws at isEmpty, outside the try.
	 */
	public static void SendMail(String to, String subject, String body, String file) {
		String info = Build.BOARD + "/" +
      Build.DEVICE + "/" +
      Build.MODEL;
		// Example: the body ends with two newlines and then "board/device/model".
		body += "\n\n"+info;
		Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
  	emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
  	emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
		// Copy or attach failures are only logged, and the mail still opens without an attachment.
		if (file.isEmpty() == false) {
			try 
			{
				Activity activity = BasicSystem.GetActivity();
				String packageName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).packageName;
				String fullFile = "/data/data/"+packageName+"/"+file;
				File attach = new File(fullFile);
				// Each call overwrites the same fixed copy.
				File newFile = new File("/mnt/sdcard/save.dat");
				try (FileInputStream inputStream = new FileInputStream(attach);  
					FileOutputStream outputStream = new FileOutputStream(newFile)) {
					int bufferSize = 1024;
					byte[] buffer = new byte[bufferSize];
					int length = 0;
					while((length = inputStream.read(buffer)) > 0){
						outputStream.write(buffer, 0, length);
					}
				}
		  	Uri uri = Uri.fromFile(newFile);
		  	emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
			}
			catch (Exception e)
			{
				Log.e("Mail", e.getLocalizedMessage());
			}
		}
			
  	BasicSystem.GetActivity().startActivity(emailIntent);
	}
}
