/*
 * Binds a list of MetalData rows to a ListView, one inflated row per entry showing the name, the
 * current price and the change from the old price. getCount, getItem and getItemId index straight
 * into the list passed to the constructor, so that list must not change size while the view is
 * attached. getView reuses recycled rows through a ViewHolder stored as the view's tag, then
 * formats both price strings to two decimals with a dollar sign and the unit.
 */
package com.midarex.metal_app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.data.MetalData;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MyAdapter extends BaseAdapter {
	ArrayList<MetalData> arraymetaldata;
	String s;
	Activity activity;
	public MyAdapter(Activity activity, ArrayList<MetalData> arraymetaldata) {
		this.arraymetaldata = arraymetaldata;
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return arraymetaldata.size();
	}

	@Override
	public Object getItem(int position) {

		return arraymetaldata.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Caches the three text views of a row, so a recycled row skips the findViewById lookups.
	 */
	private class ViewHolder {

		TextView txtViewManu;
		TextView txtCurrentPrice;
		TextView txtOldPrice;
		
}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		LayoutInflater inflater = activity.getLayoutInflater();
		MetalData  metaldata = arraymetaldata.get(position);
		
		if (convertView == null) {
			// The holder is tagged on the new view here and read back from the tag on the else
			// path, so every row view carries one.
			convertView = inflater.inflate(R.layout.lview_row, null);
			
			holder = new ViewHolder();
			holder.txtViewManu = convertView
					.findViewById(R.id.txtManufacturer);
			holder.txtCurrentPrice = convertView
					.findViewById(R.id.txtCurrentPrice);
			holder.txtOldPrice = convertView
					.findViewById(R.id.txtOldPrice);
			
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

	
		
		DecimalFormat curFormat = new DecimalFormat("0.00");
		holder.txtViewManu.setText(metaldata.getListname().trim());
		// Float.parseFloat throws NumberFormatException on a non-numeric price, so the feed must
		// supply numbers in both price fields.
		float fcurrentprice=Float.parseFloat(metaldata.getListprice().trim());
		if(metaldata.getListweighttype().trim().equalsIgnoreCase("lb"))
		{
			holder.txtCurrentPrice.setText("$"+curFormat.format(fcurrentprice) + "lb");
		}
		else if(metaldata.getListweighttype().trim().equalsIgnoreCase("NT"))
		{
			holder.txtCurrentPrice.setText("$"+curFormat.format(fcurrentprice) + "NT");
		}
		float foldprice=Float.parseFloat(metaldata.getListoldprice().trim());
		// Example: price "2.5", old price "2.35", unit "lb" gives "$2.50lb" and "$+0.15lb". Equal
		// prices fall into the else branch and show "$-0.00" with the unit.
		if(fcurrentprice>foldprice)
		{
			if(metaldata.getListweighttype().trim().equalsIgnoreCase("lb"))
			{
				holder.txtOldPrice.setText("$+"+curFormat.format(fcurrentprice-foldprice) + "lb");	
			}
			else if(metaldata.getListweighttype().trim().equalsIgnoreCase("NT"))
			{
				holder.txtOldPrice.setText("$+"+curFormat.format(fcurrentprice-foldprice) + "NT");
			}
		}
		else
		{
			if(metaldata.getListweighttype().trim().equalsIgnoreCase("lb"))
			{
				holder.txtOldPrice.setText("$-"+curFormat.format(foldprice-fcurrentprice) + "lb");
			}
			else if(metaldata.getListweighttype().trim().equalsIgnoreCase("NT"))
			{
				holder.txtOldPrice.setText("$-"+curFormat.format(foldprice-fcurrentprice) + "NT");
			}
		}	
		
		return convertView;
}
}
