/*
 * Shows an OK/Cancel alert on the thread that called Initialize and reports the choice to native
 * code: 0 for OK, 1 for Cancel. ShowMessageBox stores the title and message in statics and sends a
 * handler message, so Initialize must run before it.
 */
package com.lanroto.AEL;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

public class MessageBox {
	static MessageBox inst = new MessageBox();
	static String stMessage;
	static String stTitle;
	public static void Initialize() 
	{
		inst.msgHandlerFunc();
	}

	public static void SendMsg(int what) {
		Message msg = new Message();
		msg.what = what;
		// Throws if Initialize has not yet created the handler.
		ms_handler.sendMessage(msg);
	}

	public static Handler ms_handler = null;

	public void msgHandlerFunc() {
		ms_handler = new Handler() {
			public void handleMessage (Message msg) {
				inst.showMessageBox(stTitle, stMessage);
			}
		};
	}	

	void showMessageBox(String title, String message) 
	{
	  AlertDialog.Builder builder = new AlertDialog.Builder(BasicSystem.GetActivity());
		builder.setTitle(title);
   	builder.setMessage(message);
	  builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
       public void onClick(DialogInterface dialog, int which) {
       	new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						OnResult(0);
					}
				},1);
       }
    });
	  builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
       public void onClick(DialogInterface dialog, int which) {
       	new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						OnResult(1);
					}
				},1);
       }
	  });
	  // Back and outside touches cannot close the dialog, so it closes only through a button.
	  builder.setCancelable(false);
	  builder.show();
	}
	
	public native void OnResult(int result);
	
	public static void ShowMessageBox(String title, String message)
	{
		stTitle = title;
		stMessage = message;
		SendMsg(0);
	}
}
