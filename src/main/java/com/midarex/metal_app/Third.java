/*
 * Downloads the metal price feed, parses it with MyXMLHandler into six parallel string lists,
 * turns them into MetalData rows and shows them through MyAdapter. The lists are created in
 * onCreate before the worker thread starts, because the handler keeps references to them and
 * appends to them during parsing. Once parsing ends, the UI thread checks that every list is
 * non-empty, builds one row per index, and shows the date and time of the last row's timestamp. A
 * parse or network failure clears the identifiers so that check fails and a toast appears. The
 * navigation buttons behave as on the other screens, except that this screen's own button has no
 * branch.
 */
package com.midarex.metal_app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.data.MetalData;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class Third extends Activity implements OnClickListener {
ArrayList<String>	 mprice,mname,midentifier,mtimestamp,moldprice,mweighttype;
	ArrayList<MetalData> arraymetaldata;
	MetalData metaldata;
	MyXMLHandler myXMLHandler;
	ItemList itemList ;
	
	ImageView imgbtn1,imgbtn2,imgbtn3,imgbtn4,imgbtn5,imgbtn6;
	TextView txtwebview,txtdate,txttime;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// the price feed is loaded on a worker thread and shown on the main thread
		StrictMode.ThreadPolicy policy = 
		new StrictMode.ThreadPolicy.Builder().permitAll().build();

		// Setting permitAll lifts the thread policy's restrictions for this thread.
		StrictMode.setThreadPolicy(policy);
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

	
			setContentView(R.layout.third);
		
			
		imgbtn1= findViewById(R.id.imagebutton1);
		imgbtn2= findViewById(R.id.imagebutton2);
		imgbtn3= findViewById(R.id.imagebutton3);
		imgbtn4= findViewById(R.id.imagebutton4);
		imgbtn5= findViewById(R.id.imagebutton5);
		imgbtn6= findViewById(R.id.imagebutton6);
		txtwebview= findViewById(R.id.textView3);
		txtdate= findViewById(R.id.txtdate);
		txttime= findViewById(R.id.txttime);
		
		imgbtn1.setOnClickListener(this);
		imgbtn2.setOnClickListener(this);
		imgbtn3.setOnClickListener(this);
		imgbtn4.setOnClickListener(this);
		imgbtn5.setOnClickListener(this);
		imgbtn6.setOnClickListener(this);
		txtwebview.setOnClickListener(this);
		midentifier= new ArrayList<String>();
		mname= new ArrayList<String>();
		moldprice= new ArrayList<String>();
		mprice= new ArrayList<String>();
		mtimestamp= new ArrayList<String>();
		mweighttype= new ArrayList<String>();
		arraymetaldata= new ArrayList<MetalData>();
		
		new Thread(new Runnable() {
		public void run() {
		try {
			 System.out.println("hiii try");
			 SAXParserFactory spf = SAXParserFactory.newInstance();
			 // Namespace awareness fills in the localName argument that MyXMLHandler matches
			 // element names against.
			 spf.setNamespaceAware(true);
			 SAXParser sp = spf.newSAXParser();
			 XMLReader xr = sp.getXMLReader();
	    	 URL sourceUrl = new URL("http://www.scrap-metal-dealer.example/index.php?78");
	    	 System.out.println("hi url...... ");
	    	 myXMLHandler = new MyXMLHandler(midentifier,mname,moldprice,mprice,mtimestamp,mweighttype);
	    	 // The content handler has to be registered before parse runs, or the events would go
	    	 // unhandled.
	    	 xr.setContentHandler(myXMLHandler);
	    	 System.out.println("hello parse");
	    	 try (InputStream in = sourceUrl.openStream()) {
	    		 xr.parse(new InputSource(in));
	    	 }
		 	}
	     catch (Exception e) {
	    	 System.out.println("XML Pasing Excpetion = " + e);
	    	 // Emptying one list is enough to make the UI check fail, so partial results from a
	    	 // failed parse are never displayed.
	    	 midentifier.clear();
	    	 }
		runOnUiThread(new Runnable() {
		public void run() {

		 if(moldprice != null && !moldprice.isEmpty() && mname != null && !mname.isEmpty() && midentifier != null && !midentifier.isEmpty() && mprice != null && !mprice.isEmpty() && mtimestamp != null && !mtimestamp.isEmpty() && mweighttype != null && !mweighttype.isEmpty())
	       {
		 itemList = MyXMLHandler.itemList;
		 System.out.println("XML Pasing Excpetion = " + itemList);
		 String ts=new String();
		 
		 // Each list is read at index i up to the identifier count, so all six lists must be at
		 // least that long and filled in the same element order.
		 for( int i=0; i<midentifier.size(); i++) {
			 metaldata= new MetalData();
			 metaldata.setListidentifier(midentifier.get(i));
			 metaldata.setListname(mname.get(i));
			 metaldata.setListprice(mprice.get(i));
			 metaldata.setListoldprice(moldprice.get(i));
			 metaldata.setListtimestamp(mtimestamp.get(i));
			 metaldata.setListweighttype(mweighttype.get(i));
			 
			 ts=mtimestamp.get(i);
			 
			 
			 arraymetaldata.add(metaldata);
			 System.out.println("midentifier.get(i)"+midentifier.get(i));
			 System.out.println("mname.get(i)"+mname.get(i));
		 }
		 
	     // ts holds the timestamp of the last row, read as whole seconds and scaled to
	     // milliseconds for Date. Example: "90" becomes 90000 ms. Integer.parseInt throws if the
	     // value does not fit in an int.
	     long time=Integer.parseInt(ts);
	     time*=1000;
	     Date date2 = new Date(time);
	     SimpleDateFormat format = new SimpleDateFormat("MMMM dd, yyyy");
	     // A fixed offset four hours behind GMT, with no daylight-saving change, is applied to
	     // every formatter here.
	     format.setTimeZone(TimeZone.getTimeZone("GMT-4:00"));
	     Log.d("My date",format.format(date2));
	     Log.i("Time Stamp Mine:", ts);
	     // "hh" is the 12-hour clock and "aa" adds the AM/PM marker.
	     SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");  
	     sdf.setTimeZone(TimeZone.getTimeZone("GMT-4:00"));
	     String time1 = sdf.format(date2);				
		 txttime.setText(time1);
	
		 // Locale.ENGLISH keeps the month name in English whatever the device language is.
		 SimpleDateFormat sdf1= new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);
		 sdf1.setTimeZone(TimeZone.getTimeZone("GMT-4:00"));
		 String date = sdf1.format(date2);
		 txtdate.setText(date);
		 ListView lview = findViewById(R.id.listview1);
			// The adapter is bound only after arraymetaldata is fully filled, since it reads the
			// list's size directly.
			MyAdapter adapter = new MyAdapter(Third.this,arraymetaldata);
			lview.setAdapter(adapter);
		 
	       }
		 
		 else 
		 {
		 	 Toast.makeText(getApplicationContext(), "This screen Valid Web service. Your WebService does not seem to be  Valid.", Toast.LENGTH_LONG).show();
	 
		
		 }
		}
		});
		}
		}).start();
	}

	@Override
	public void onClick(View v) {
		if(v==imgbtn1){
			 
	    	// Clearing the task and starting a new one returns to MainActivity with an empty back
	    	// stack, and finish closes this screen.
	    	Intent home = new Intent(this,MainActivity.class);
	        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
	        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        startActivity(home);
	        finish();
	    }
		if(v==imgbtn2){
			Intent intv=new Intent(this, Second.class);
			startActivity(intv);
			
		}
		if(v==imgbtn4){
			Intent intv=new Intent(this, Fourth.class);
			startActivity(intv);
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
			}	
	
	}
}
