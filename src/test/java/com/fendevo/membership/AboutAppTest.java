/*
 * Drives Act_AboutApp's buttons and options menu under Robolectric and checks each intent it
 * starts. Links open their string-resource or fixed URLs, and mail buttons open a chooser around a
 * message/rfc822 intent. The phone button uses ACTION_CALL, and back finishes the screen.
 */
package com.fendevo.membership;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutAppTest {
	private Act_AboutApp about;

	private Intent click(int id) {
		about.findViewById(id).performClick();
		// Returns the next intent the activity started, taking it off Robolectric's queue; null if
		// the click started nothing.
		return shadowOf(about).getNextStartedActivity();
	}

	private String[] mailTo(int id) {
		Intent chooser = click(id);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The real mail intent travels inside the chooser as EXTRA_INTENT; its recipients are
		// returned for the caller to compare.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", mail.getType());
		return mail.getStringArrayExtra(Intent.EXTRA_EMAIL);
	}

	@Test
	public void buttonsOpenTheAddressesMailAndPhone() {
		about = Robolectric.buildActivity(Act_AboutApp.class).setup().get();
		assertEquals(about.getString(R.string.about_app_facebook), click(R.id.btn_facebook).getDataString());
		assertEquals(about.getString(R.string.about_app_twitter), click(R.id.btn_twitter).getDataString());
		assertEquals("http://www.studio.example", click(R.id.rijo_web).getDataString());
		assertArrayEquals(new String[] {about.getString(R.string.about_app_mail)}, mailTo(R.id.btn_mail));
		assertArrayEquals(new String[] {about.getString(R.string.about_rijo_mail)}, mailTo(R.id.rijo_mail));
		Intent call = click(R.id.rijo_phone);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:15550100000", call.getDataString());

		// On this screen too, contact_us starts Act_AboutApp again.
		shadowOf(about).clickMenuItem(R.id.contact_us);
		assertEquals(Act_AboutApp.class.getName(),
				shadowOf(about).getNextStartedActivity().getComponent().getClassName());
		about.findViewById(R.id.btn_back).performClick();
		assertTrue(about.isFinishing());
	}
}
