/*
 * An Android screen that solves Ohm's law and power relations: the user types any two of voltage,
 * current, resistance and power, and Calculate fills the other two, rounded to three decimals and
 * shown in red. InitControls wires the three buttons. On a first press, Calculate checks that
 * exactly two values were entered, picks the matching pair and stores it in ReCalc. Later presses
 * recompute from that same pair until Reset clears ReCalc. A banner ad loads at creation, and an
 * interstitial ad is shown on the first reset once it has loaded.
 */
package org.weldedex.ohms;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Ohm extends Activity {

	/**
	 * Compared against field text to detect an empty input box.
	 */
	String Empty = "";
	String VString = "";
	String IString = "";
	String RString = "";
	String PString = "";
	/**
	 * Set to 1 by Error or ErrorMax. Every calculation branch requires 0, so a failed check stops
	 * the press from computing anything.
	 */
	public int Error = 0;
	/**
	 * Set to 1 by whichever branch matches first, so at most one pair is computed per press.
	 */
	public int Calc = 0;
	/**
	 * Remembers the input pair: 1 V,I; 2 V,R; 3 I,R; 4 P,V; 5 P,I; 6 P,R. A value of 0 means no
	 * pair is chosen yet, so the next press runs validation.
	 */
	public int ReCalc = 0;
	/**
	 * Counts interstitial shows. Nothing clears it, so the interstitial appears at most once per
	 * activity instance.
	 */
	public int ShowAd = 0;
	
	/**
	 * Working numbers for the four quantities, zeroed at the start of each Calculate and by Reset.
	 */
	public double Vlt = 0;
	public double Cur = 0;
	public double Res = 0;
	public double Pow = 0;
	
	
	private EditText VText;
	private EditText AText;
	private EditText OText;
	private EditText WText;
	private Button btnHelp;
	private Button btnCalc;
	private Button btnReset;
	InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        //Look up the AdView as a resource and load a request.
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        
        // Must follow setContentView, because InitControls looks up views in that layout.
        InitControls();
        
        // Create the interstitial.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		
        // When the interstitial closes, the next one is preloaded and the reset that the button
        // press deferred is carried out.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            	requestNewInterstitial();
            	Reset();
            }
        });
        
        // Loading early gives the ad time to be ready by the first reset.
        requestNewInterstitial();
    }
    
    
	private void InitControls() {
		VText = (EditText) findViewById(R.id.VoltText);
		AText = (EditText) findViewById(R.id.AmpText);
		OText = (EditText) findViewById(R.id.OhmText);
		WText = (EditText) findViewById(R.id.WattText);

		btnHelp = (Button) findViewById(R.id.button_help);
		btnCalc = (Button) findViewById(R.id.button_calc);
		btnReset = (Button) findViewById(R.id.button_reset);

		btnHelp.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Help();
			}
		});
		
		btnReset.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Show the interstitial only on the first reset, if it is ready
				if((ShowAd==0)&mInterstitialAd.isLoaded()) {
					// The reset is deferred to onAdClosed while the ad is on screen.
					mInterstitialAd.show();
					ShowAd = ShowAd + 1;
				} else {
					Reset();
				}
			}
		});
		
		btnCalc.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Calculate();
			}
		});
		
		//Initialise all to 0
		VText.setText("0");
		AText.setText("0");
		OText.setText("0");
		WText.setText("0");
	}
	
	private void Calculate() {
		// Per-press flags are cleared so a previous error or calculation does not block this one.
		Error = 0;
		Calc = 0;
		Vlt = 0;
		Cur = 0;
		Pow = 0;
		Res = 0;
		
		// The first press after start or Reset validates all four boxes and chooses a pair.
		if(ReCalc==0) {
			// Check if any empty controls. Change them to zero.
			VString = VText.getText().toString();
			IString = AText.getText().toString();
			RString = OText.getText().toString();
			PString = WText.getText().toString();
			
			// Empty boxes are written as "0" because the parse below reads the text back from the
			// boxes.
			if (VString.equals(Empty)) {
				VText.setText("0");
			}
			if (IString.equals(Empty)) {
				AText.setText("0");
			}		
			if (RString.equals(Empty)) {
				OText.setText("0");
			}
			if (PString.equals(Empty)) {
				WText.setText("0");
			}
		
			Vlt = Double.parseDouble(VText.getText().toString());
			Cur = Double.parseDouble(AText.getText().toString());
			Res = Double.parseDouble(OText.getText().toString());
			Pow = Double.parseDouble(WText.getText().toString());


			// Check if only 0 - 1 controls were entered
			// Show Error if 3 or all 4 controls 0
		
			if(Vlt==0&Cur==0&Res==0|Vlt==0&Cur==0&Pow==0|Vlt==0&Res==0&Pow==0|Cur==0&Res==0&Pow==0) {
				// Reached when at least three values are zero, e.g. V=12 and the rest 0.
				Error();
			} 

			// Check if only 3 or 4 controls were entered
			// Show Error if 3 or all 4 controls > 0
		
			if(Vlt>0&Cur>0&Res>0|Vlt>0&Cur>0&Pow>0|Vlt>0&Res>0&Pow>0|Cur>0&Res>0&Pow>0) {
				// Reached when at least three values are positive, e.g. V=12, I=2, R=6, even
				// though these agree.
				ErrorMax();
			} 
			
			// Branches are tested in this order and Calc lets only the first match run. Example:
			// V=12, I=2 gives R=12/2=6.0 and P=12*2=24.0 in red.
			if(Vlt>0&Cur>0&Error==0&Calc==0) {
				// Calculate Res & Pow, then enter into Entry Boxes
				Res = ResVI(Vlt, Cur);
				Pow = PowerVI(Vlt, Cur);
				Calc = 1;
				OText.setTextColor(Color.RED);
				WText.setTextColor(Color.RED);
				OText.setText(""+Res);
				WText.setText(""+Pow);		
				// Setting ReCalc here also makes the matching block below run during this same
				// press, recomputing the same results from the same two boxes.
				ReCalc = 1;
			}

			if(Vlt>0&Res>0&Error==0&Calc==0) {
				// Calculate Cur & Pow, then enter into Entry Boxes
				Cur = CurVR(Vlt, Res);
				Pow = PowerVR(Vlt, Res);
				Calc = 1;
				AText.setTextColor(Color.RED);
				WText.setTextColor(Color.RED);
				AText.setText(""+Cur);
				WText.setText(""+Pow);		
				ReCalc = 2;
			}

			if(Res>0&Cur>0&Error==0&Calc==0) {
				// Calculate Volt & Pow, then enter into Entry Boxes
				Vlt = VoltIR(Cur, Res);
				Pow = PowerIR(Cur, Res);
				Calc = 1;
				VText.setTextColor(Color.RED);
				WText.setTextColor(Color.RED);
				VText.setText(""+Vlt);
				WText.setText(""+Pow);		
				ReCalc = 3;
			}

			if(Pow>0&Vlt>0&Error==0&Calc==0) {
				// Calculate Cur & Res, then enter into Entry Boxes
				Cur = CurPV(Pow, Vlt);
				Res = ResVP(Vlt, Pow);
				Calc = 1;
				AText.setTextColor(Color.RED);
				OText.setTextColor(Color.RED);
				AText.setText(""+Cur);
				OText.setText(""+Res);		
				ReCalc = 4;
			}

			if(Pow>0&Cur>0&Error==0&Calc==0) {
				// Calculate Volt & Res, then enter into Entry Boxes
				Vlt = VoltPI(Pow, Cur);
				Res = ResPI(Pow, Cur);
				Calc = 1;
				VText.setTextColor(Color.RED);
				OText.setTextColor(Color.RED);
				VText.setText(""+Vlt);
				OText.setText(""+Res);
				ReCalc = 5;
			}
		
			if(Pow>0&Res>0&Error==0&Calc==0) {
				// Calculate Volt & Cur, then enter into Entry Boxes
				Vlt = VoltPR(Pow, Res);
				Cur = CurPR(Pow, Res);
				Calc = 1;
				VText.setTextColor(Color.RED);
				AText.setTextColor(Color.RED);
				VText.setText(""+Vlt);
				AText.setText(""+Cur);
				ReCalc = 6;
			}
		}
		
		// Re-Calculating previously calculated results.
		if(ReCalc==1) {
			// Only the remembered pair is read. The other two boxes are overwritten, so editing a
			// result box has no effect.
			VString = VText.getText().toString();
			IString = AText.getText().toString();
			
			if (VString.equals(Empty)) {
				// An empty input box is refilled with the number held in Vlt or Cur so it has text
				// to parse.
				VText.setText(""+Vlt);
			}
			if (IString.equals(Empty)) {
				AText.setText(""+Cur);
			}		
			
			Vlt = Double.parseDouble(VText.getText().toString());
			Cur = Double.parseDouble(AText.getText().toString());
			
			Res = ResVI(Vlt, Cur);
			Pow = PowerVI(Vlt, Cur);
			OText.setText(""+Res);
			WText.setText(""+Pow);
		} 

		if(ReCalc==2) {
			VString = VText.getText().toString();
			RString = OText.getText().toString();
			
			if (VString.equals(Empty)) {
				VText.setText(""+Vlt);
			}
			if (RString.equals(Empty)) {
				OText.setText(""+Res);
			}		
			
			Vlt = Double.parseDouble(VText.getText().toString());
			Res = Double.parseDouble(OText.getText().toString());
			
			// V=10, R=4 gives I=2.5 and P=100/4=25.0.
			Cur = CurVR(Vlt, Res);
			Pow = PowerVR(Vlt, Res);
			AText.setText(""+Cur);
			WText.setText(""+Pow);
		} 
		
		if(ReCalc==3) {
			IString = AText.getText().toString();
			RString = OText.getText().toString();
			
			if (IString.equals(Empty)) {
				AText.setText(""+Cur);
			}
			if (RString.equals(Empty)) {
				OText.setText(""+Res);
			}		
			
			Cur = Double.parseDouble(AText.getText().toString());
			Res = Double.parseDouble(OText.getText().toString());
			
			// I=2, R=6 gives V=12.0 and P=2*2*6=24.0.
			Vlt = VoltIR(Cur, Res);
			Pow = PowerIR(Cur, Res);
			VText.setText(""+Vlt);
			WText.setText(""+Pow);
		} 
		
		if(ReCalc==4){
			VString = VText.getText().toString();
			PString = WText.getText().toString();
			
			if (VString.equals(Empty)) {
				VText.setText(""+Vlt);
			}
			if (PString.equals(Empty)) {
				WText.setText(""+Pow);
			}		
			
			Vlt = Double.parseDouble(VText.getText().toString());
			Pow = Double.parseDouble(WText.getText().toString());
			
			// P=24, V=12 gives I=24/12=2.0 and R=144/24=6.0.
			Cur = CurPV(Pow, Vlt);
			Res = ResVP(Vlt, Pow);
			AText.setText(""+Cur);
			OText.setText(""+Res);
		} 
		
		if(ReCalc==5) {
			IString = AText.getText().toString();
			PString = WText.getText().toString();
			
			if (IString.equals(Empty)) {
				AText.setText(""+Cur);
			}
			if (PString.equals(Empty)) {
				WText.setText(""+Pow);
			}		
			
			Cur = Double.parseDouble(AText.getText().toString());
			Pow = Double.parseDouble(WText.getText().toString());
			
			// P=24, I=2 gives V=12.0 and R=24/(2*2)=6.0.
			Vlt = VoltPI(Pow, Cur);
			Res = ResPI(Pow, Cur);
			VText.setText(""+Vlt);
			OText.setText(""+Res);
		} 

		if(ReCalc==6) {
			RString = OText.getText().toString();
			PString = WText.getText().toString();
			
			if (RString.equals(Empty)) {
				OText.setText(""+Res);
			}
			if (PString.equals(Empty)) {
				WText.setText(""+Pow);
			}		
			
			Res = Double.parseDouble(OText.getText().toString());
			Pow = Double.parseDouble(WText.getText().toString());
			
			// P=8, R=2 gives V=sqrt(16)=4.0 and I=sqrt(4)=2.0.
			Vlt = VoltPR(Pow, Res);
			Cur = CurPR(Pow, Res);
			VText.setText(""+Vlt);
			AText.setText(""+Cur);
		} 	
	}
	
	/**
	 * Colours and text go back to black zeros, matching the state InitControls sets up.
	 */
	private void Reset() {
		AText.setTextColor(Color.BLACK);
		VText.setTextColor(Color.BLACK);
		OText.setTextColor(Color.BLACK);
		WText.setTextColor(Color.BLACK);
		VText.setText("0");
		AText.setText("0");
		OText.setText("0");
		WText.setText("0");
		Vlt = 0;
		Cur = 0;
		Res = 0;
		Pow = 0;
		// Clearing ReCalc sends the next Calculate back through validation and pair selection.
		// Error and Calc are cleared there instead.
		ReCalc = 0;
	}
	
	private void Help() {
		AlertDialog helpDialog = new AlertDialog.Builder(this).create();
		helpDialog.setTitle("HELP ?");
		helpDialog.setIcon(R.drawable.help);
		helpDialog.setMessage("Enter Any 2 Values into Boxes, And Press Calculate.\n" +
							"The other Values will then be calculated using Correct Formula, " +
							"And Results shown in RED.\n\n" + "Press RESET before starting new calculation.!\n" +
							"If RESET is NOT Pressed then previous entered Units will be used for Calculation.." +
							"\ni.e If Volts and Amps were used, " +
							"then only these 2 units will be used for further calculations.");
		helpDialog.setButton("OK", new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int which) { dialog.cancel(); }});
		helpDialog.show();	
	}
	
	/**
	 * The dialog does not block. It is the Error flag set afterwards that stops the calculation
	 * branches.
	 */
	private void Error() {
		AlertDialog ErrorDialog = new AlertDialog.Builder(this).create();
		ErrorDialog.setTitle("ERROR!");
		ErrorDialog.setIcon(R.drawable.error);
		ErrorDialog.setMessage("Please Enter 2 Values To Calculate..!");
		ErrorDialog.setButton("OK", new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int which) { dialog.cancel(); }});
		ErrorDialog.show();
		Error = 1;
	}
	
	/**
	 * Shown when too many values are entered and sets the same flag as Error, so no pair is
	 * computed.
	 */
	private void ErrorMax() {
		AlertDialog ErrorMaxDialog = new AlertDialog.Builder(this).create();
		ErrorMaxDialog.setTitle("ERROR!");
		ErrorMaxDialog.setIcon(R.drawable.error);	
		ErrorMaxDialog.setMessage("Please Enter Max of 2 Values..!");
		ErrorMaxDialog.setButton("OK", new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int which) { dialog.cancel(); }});
		ErrorMaxDialog.show();
		Error = 1;
	}
	
	/**
	 * Each formula helper computes its quantity and rounds it to three decimals with Round. The
	 * callers only reach them with positive inputs on the first press.
	 */
	public static double PowerVI(double tempV, double tempI) {
		double Pval = tempV * tempI;
		Pval = Round(Pval, 3);
		return Pval;
	}
	
	public static double PowerIR(double tempI, double tempR) {
		double Pval = tempI * tempI * tempR;
		Pval = Round (Pval,3);
		return Pval;
	}

	
	public static double PowerVR(double tempV, double tempR) {
		double Pval = tempV * tempV / tempR;
		Pval = Round(Pval, 3);
		return Pval;
	}

	public static double ResVI(double tempV, double tempI) {
		double Rval = tempV / tempI;
		Rval = Round(Rval, 3);
		return Rval;
	}
	
	public static double ResVP(double tempV, double tempP) {
		double Rval = tempV * tempV / tempP;
		Rval = Round(Rval, 3);
		return Rval;
	}

	public static double ResPI(double tempP, double tempI) {
		double Rval = tempP / (tempI * tempI);
		Rval = Round(Rval, 3);
		return Rval;
	}

	public static double CurVR(double tempV, double tempR) {
		double Amp = tempV / tempR;
		Amp = Round(Amp, 3);
		return Amp;
	}

	public static double CurPV(double tempP, double tempV) {
		double Amp = tempP / tempV;
		Amp = Round(Amp, 3);
		return Amp;
	}

	public static double CurPR(double tempP, double tempR) {
		// The square root of P/R. For example, P=9 and R=1 gives 3.0.
		double Amp = Math.sqrt(tempP/tempR);
		Amp = Round(Amp, 3);
		return Amp;
	}

	public static double VoltIR(double tempI, double tempR) {
		double Volt = tempR * tempI;
		Volt = Round(Volt, 3);
		return Volt;
	}
	
	public static double VoltPI(double tempP, double tempI) {
		double Volt = tempP / tempI;
		Volt = Round(Volt, 3);
		return Volt;
	}

	public static double VoltPR(double tempP, double tempR) {
		double Volt = Math.sqrt(tempP*tempR);
		Volt = Round(Volt, 3);
		return Volt;
	}

	// Rounds Rval to Rpl decimal places
	public static double Round(double Rval, int Rpl) {
		// Scales by 10^Rpl, rounds to the nearest long and scales back. For example, 2/3 with
		// Rpl=3 becomes 666.67, rounds to 667 and returns 0.667. Dividing by the double p keeps
		// the result fractional.
		double p = Math.pow(10,Rpl);
		Rval = Rval * p;
		return Math.round(Rval)/p;
	}

	private void requestNewInterstitial() {
		// Builds each interstitial request with a test device registered on it.
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
		.build();

		// Replaces the shown or pending interstitial, so the isLoaded check at reset reflects this
		// newest request.
		mInterstitialAd.loadAd(adRequest);
	}
	
}
