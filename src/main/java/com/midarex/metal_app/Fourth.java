/*
 * Builds the same full-screen navigation page as Fifth, using its own layout, with the current
 * screen's button left out of the click routing. onCreate hides the title bar, inflates the
 * layout, and registers this activity as the click listener for six image buttons and a text link
 * and as the touch listener for one image. onClick tests the clicked view by reference against
 * each field in turn; the home branch restarts MainActivity in a cleared task, and the branch for
 * Third first checks connectivity. onTouch opens a map link in an external app when a touch on the
 * image ends.
 */
package com.midarex.metal_app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Fourth extends Activity implements OnClickListener,OnTouchListener {
	ImageView imgbtn1,imgbtn2,imgbtn3,imgbtn4,imgbtn5,imgbtn6,img;
	TextView txtwebview;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		// Window features must be requested before setContentView adds content, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		                     WindowManager.LayoutParams.FLAG_FULLSCREEN);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		float scaleFactor = metrics.density;
		
		float widthDp = width / scaleFactor;
		float heightDp = height / scaleFactor;
		float smallestWidth = Math.min(widthDp, heightDp);

	
			setContentView(R.layout.fourth_new);
			
				
		// onClick and onTouch rely on these references, since they identify views by == rather
		// than by id.
		imgbtn1= findViewById(R.id.imagebutton1);
		imgbtn2= findViewById(R.id.imagebutton2);
		imgbtn3= findViewById(R.id.imagebutton3);
		imgbtn4= findViewById(R.id.imagebutton4);
		imgbtn5= findViewById(R.id.imagebutton5);
		imgbtn6= findViewById(R.id.imagebutton6);
		txtwebview= findViewById(R.id.textView3);
		img = findViewById(R.id.imageView3);
		img.setOnTouchListener(this);
	
		
			
		imgbtn1.setOnClickListener(this);
		imgbtn2.setOnClickListener(this);
		imgbtn3.setOnClickListener(this);
		imgbtn4.setOnClickListener(this);
		imgbtn5.setOnClickListener(this);
		imgbtn6.setOnClickListener(this);
		txtwebview.setOnClickListener(this);
	}
	public void onClick(View v) {
	if(v==imgbtn1){
		 
	    	Intent home = new Intent(this,MainActivity.class);
	        // The two flags together discard every activity in the task, so Back from MainActivity
	        // does not return here; finish also ends this instance.
	        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
	        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        startActivity(home);
	        finish();
	    }
		if(v==imgbtn2){
			Intent intv=new Intent(this, Second.class);
			startActivity(intv);
			
		}
		if(v==imgbtn3){
			// If the check fails, the flag stays true, a toast is shown and Third is never
			// started, because that screen fetches its data online.
			boolean erroflag=false;
			if(CheckNetwork.isInternetAvailable(Fourth.this))
				{
					erroflag=false;
			}
			else
			{
				erroflag=true;
				Toast.makeText(getApplicationContext(), "This screen requires a connection to the internet. Your Device does not seem to be connected to the Internet.", Toast.LENGTH_LONG).show();
			}
						
				if(erroflag==false){  
			Intent intv=new Intent(this, Third.class);
			startActivity(intv);
			}
		}
		if(v==imgbtn5){
			Intent intv=new Intent(this, Fifth.class);
			startActivity(intv);
			
		}
		if(v==imgbtn6){
			Intent intv=new Intent(this, Sixth.class);
			startActivity(intv);
			}
		if(v==txtwebview){
			String url = "http://www.scrap-metal-dealer.example/";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only the lift of the finger opens the map, so one tap launches it once.
		if(v==img && event.getAction()==MotionEvent.ACTION_UP){
			String url =  "https://maps.google.com/maps?q=100+Sample+Road,+us&hl=en&sll=37.0625,-95.677068&sspn=37.735377,86.572266&hq=100+Sample+Road,+us&t=m&z=4";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);

		}
		// Consuming ACTION_DOWN is what makes the view deliver the following ACTION_UP to this
		// listener.
		return true;
	}
	}
