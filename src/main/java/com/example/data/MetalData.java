/*
 * Plain holder for one price row: identifier, name, current and previous price, timestamp and
 * weight type, all kept as the raw strings read from the feed. Third fills one object per parsed
 * entry, and MyAdapter turns the price strings into floats when it draws a row.
 */
package com.example.data;

public class MetalData {
	String listidentifier;
	String listname;
	String listoldprice;
	String listprice;
	String listtimestamp;
	/**
	 * MyAdapter compares this case-insensitively, after trimming, against "lb" and "NT" to choose
	 * the unit suffix.
	 */
	String listweighttype;
	
	public String getListidentifier() {
		return listidentifier;
	}

	public void setListidentifier(String listidentifier) {
		this.listidentifier = listidentifier;
	}

	public String getListname() {
		return listname;
	}

	public void setListname(String listname) {
		this.listname = listname;
	}

	
	public String getListoldprice() {
		return listoldprice;
	}

	public void setListoldprice(String listoldprice) {
		this.listoldprice = listoldprice;
	}

	
	public String getListprice() {
		return listprice;
	}

	public void setListprice(String listprice) {
		this.listprice = listprice;
	}

	
	public String getListtimestamp() {
		return listtimestamp;
	}

	public void setListtimestamp(String listtimestamp) {
		this.listtimestamp = listtimestamp;
	}

	
	public String getListweighttype() {
		return listweighttype;
	}

	public void setListweighttype(String listweighttype) {
		this.listweighttype = listweighttype;
	}



}
