/*
 * Drives the dialog, URL and mail helpers through a started game activity under Robolectric. The
 * dialog tests show a box, fetch it after running the main looper, click a button, and read the
 * first message logged under the "Yuttogether" tag. The AppUtil tests read the next intent the
 * activity started.
 */
package com.lanroto.AEL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.widget.EditText;

import com.lanroto.yuttogether.YuttogetherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AELTest {
	private final ActivityController<YuttogetherActivity> controller = Robolectric.buildActivity(YuttogetherActivity.class).setup();

	@After
	public void tearDown() {
		controller.destroy();
	}

	private AlertDialog shownDialog() {
		// Runs queued main-thread work, so a dialog whose show was posted is in place before
		// getLatestDialog is read.
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private String nativeLogAfterClick(AlertDialog dialog, int button) {
		// Clearing the log makes get(0) the entry caused by this click, not one left over from an
		// earlier dialog.
		ShadowLog.clear();
		dialog.getButton(button).performClick();
		// Advances the looper clock by 1 ms, which runs work posted by the click that is due
		// within that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		return ShadowLog.getLogsForTag("Yuttogether").get(0).msg;
	}

	@Test
	public void messageBoxShowsItsTextAndReportsEachButton() {
		MessageBox.ShowMessageBox("Quit", "Leave the game?");
		AlertDialog dialog = shownDialog();
		assertEquals("Quit", shadowOf(dialog).getTitle().toString());
		assertEquals("Leave the game?", shadowOf(dialog).getMessage().toString());
		// The box cannot be dismissed with back, only closed through one of its buttons.
		assertFalse(shadowOf(dialog).isCancelable());
		// The buttons report their results by number: positive gives 0 and negative gives 1.
		assertEquals("MessageBox.OnResult 0", nativeLogAfterClick(dialog, DialogInterface.BUTTON_POSITIVE));

		MessageBox.ShowMessageBox("Quit", "Leave the game?");
		assertEquals("MessageBox.OnResult 1", nativeLogAfterClick(shownDialog(), DialogInterface.BUTTON_NEGATIVE));
	}

	@Test
	public void editBoxHandsBackTheEditedTextOnOkAndNothingOnCancel() {
		EditBox.ShowMessageBox("Your name?", "Kim");
		AlertDialog dialog = shownDialog();
		// The title is fixed. The first argument becomes the message, and the second becomes the
		// starting text of the edit field.
		assertEquals("Yuttogether", shadowOf(dialog).getTitle().toString());
		assertEquals("Your name?", shadowOf(dialog).getMessage().toString());
		// The dialog's own view is the EditText, prefilled with "Kim".
		EditText edit = (EditText) shadowOf(dialog).getView();
		assertEquals("Kim", edit.getText().toString());
		edit.setText("Lee");
		// OK reports code 0, a space, then the edited text, so "Lee" comes back rather than the
		// prefilled "Kim".
		assertEquals("EditBox.OnResult 0 Lee", nativeLogAfterClick(dialog, DialogInterface.BUTTON_POSITIVE));

		EditBox.ShowMessageBox("Your name?", "Kim");
		// Cancel reports code 1 and empty text, keeping the trailing space, so the prefilled value
		// is not returned.
		assertEquals("EditBox.OnResult 1 ", nativeLogAfterClick(shownDialog(), DialogInterface.BUTTON_NEGATIVE));
	}

	@Test
	public void openUrlViewsTheUrl() {
		AppUtil.OpenURL("https://example.com/yut");
		// Robolectric records intents passed to startActivity instead of launching them; this
		// takes the first one recorded.
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("https://example.com/yut"), intent.getData());
	}

	@Test
	public void sendMailWithAnUnreadableFileStillSendsWithoutAttachment() {
		ShadowLog.clear();
		AppUtil.SendMail("help@example.com", "Bug", "It froze.", "missing.dat");
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, intent.getAction());
		assertEquals(Uri.parse("mailto:help@example.com"), intent.getData());
		assertEquals("Bug", intent.getStringExtra(Intent.EXTRA_SUBJECT));
		// The body is the given text, a blank line, then board, device and model joined by
		// slashes.
		assertEquals("It froze.\n\n" + Build.BOARD + "/" + Build.DEVICE + "/" + Build.MODEL, intent.getStringExtra(Intent.EXTRA_TEXT));
		// When the file cannot be read, no attachment is added, and a log entry under the "Mail"
		// tag names the file instead.
		assertFalse(intent.hasExtra(Intent.EXTRA_STREAM));
		assertTrue(ShadowLog.getLogsForTag("Mail").get(0).msg.contains("missing.dat"));
	}
}
