/*
 * Drives the Ohm activity under Robolectric: each test fills the four boxes in BOXES order, clicks
 * a button by id, and checks the box text, the text colour or the latest alert dialog. All helpers
 * act on the ohm field, and the per-row tests replace it with a freshly set-up activity so no
 * earlier calculation carries over. A box counts as entered when it is neither empty nor "0",
 * which lets the tests predict which boxes turn red.
 */
package org.weldedex.ohms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OhmTest {

	static final int[] BOXES = { R.id.VoltText, R.id.AmpText, R.id.OhmText, R.id.WattText };

	// Each pair as entered (V, A, Ohm, W), the boxes after Calculate, and after the first
	// entered box is changed to 20 and Calculate is pressed again.
	static final String[][][] PAIRS = {
		{ { "10", "2", "0", "0" }, { "10", "2", "5.0", "20.0" }, { "20", "2", "10.0", "40.0" } },
		{ { "10", "0", "3", "0" }, { "10", "3.333", "3", "33.333" }, { "20", "6.667", "3", "133.333" } },
		{ { "0", "2", "5", "0" }, { "10.0", "2", "5", "20.0" }, { "100.0", "20", "5", "2000.0" } },
		{ { "10", "0", "0", "20" }, { "10", "2.0", "5.0", "20" }, { "20", "1.0", "20.0", "20" } },
		{ { "0", "2", "0", "20" }, { "10.0", "2", "5.0", "20" }, { "1.0", "20", "0.05", "20" } },
		{ { "", "", "5", "20" }, { "10.0", "2.0", "5", "20" }, { "20.0", "1.0", "20", "20" } },
	};

	/**
	 * JUnit makes a new test instance per test method, so each test starts with an activity
	 * already created, started and resumed by setup().
	 */
	Ohm ohm = Robolectric.buildActivity(Ohm.class).setup().get();

	static boolean entered(String value) {
		// Row 6 of PAIRS relies on this, leaving volts and amps empty rather than "0".
		return !value.isEmpty() && !value.equals("0");
	}

	EditText box(int i) {
		return (EditText) ohm.findViewById(BOXES[i]);
	}

	void enter(String... values) {
		for (int i = 0; i < 4; i++) {
			box(i).setText(values[i]);
		}
	}

	void press(int button) {
		ohm.findViewById(button).performClick();
	}

	void calculate(String... values) {
		enter(values);
		press(R.id.button_calc);
	}

	void assertBoxes(String... expected) {
		for (int i = 0; i < 4; i++) {
			assertEquals(expected[i], box(i).getText().toString());
		}
	}

	void assertResetDone() {
		assertBoxes("0", "0", "0", "0");
		for (int i = 0; i < 4; i++) {
			assertEquals(Color.BLACK, box(i).getCurrentTextColor());
		}
	}

	void assertError(String message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("ERROR!", shadowOf(dialog).getTitle());
		assertEquals(message, shadowOf(dialog).getMessage());
	}

	@Test
	public void startShowsZeroInEveryBoxAndRequestsAnInterstitial() {
		assertBoxes("0", "0", "0", "0");
		for (int i = 0; i < 4; i++) {
			// A positive height shows each box was measured and laid out with room.
			assertTrue(box(i).getHeight() > 0);
		}
		assertTrue(ohm.mInterstitialAd.isLoaded());
	}

	@Test
	public void calculateFillsTheOtherTwoBoxesInRedForEachPair() {
		for (String[][] pair : PAIRS) {
			ohm = Robolectric.buildActivity(Ohm.class).setup().get();
			calculate(pair[0]);
			assertBoxes(pair[1]);
			for (int i = 0; i < 4; i++) {
				// Entered boxes must not be red and computed boxes must be red.
				assertEquals(entered(pair[0][i]), box(i).getCurrentTextColor() != Color.RED);
			}
		}
	}

	@Test
	public void calculateAgainKeepsThePairAndUsesItsChangedValue() {
		for (String[][] pair : PAIRS) {
			ohm = Robolectric.buildActivity(Ohm.class).setup().get();
			calculate(pair[0]);
			// For row 3, {"0","2","5","0"}, this stops at the amps box, so amps becomes 20, giving
			// 20 × 5 = 100 volts and 100 × 20 = 2000 watts.
			int first = 0;
			while (!entered(pair[0][first])) {
				first++;
			}
			box(first).setText("20");
			press(R.id.button_calc);
			assertBoxes(pair[2]);
		}
	}

	@Test
	public void fewerOrMoreThanTwoValuesShowTheirErrorAndCalculateNothing() {
		// One entered value gives one error and three give another, and in both cases the boxes
		// keep what was typed.
		calculate("10", "0", "0", "0");
		assertError("Please Enter 2 Values To Calculate..!");
		assertBoxes("10", "0", "0", "0");

		calculate("10", "2", "5", "0");
		assertError("Please Enter Max of 2 Values..!");
		assertBoxes("10", "2", "5", "0");
	}

	@Test
	public void resetClearsTheBoxesAndForgetsThePairAfterTheAdAndAtOnceLater() {
		calculate(PAIRS[0][0]);
		press(R.id.button_reset);
		assertResetDone();

		// Row 3 must then produce its own results, so nothing from the earlier pair is reused
		// after the reset.
		calculate(PAIRS[2][0]);
		assertBoxes(PAIRS[2][1]);
		press(R.id.button_reset);
		assertResetDone();
	}

	@Test
	public void helpShowsItsDialogThatOkCloses() {
		press(R.id.button_help);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("HELP ?", shadowOf(dialog).getTitle());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Enter Any 2 Values into Boxes"));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dismissal is processed on the main looper, so it must be run before isShowing is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}
}
