/*
 * Holds one feed entry's six values as plain strings, filled through setters and read through
 * package-private fields; nothing here parses or checks them.
 */
package com.midarex.metal_app;

// the last item that MyXMLHandler parsed
public class ItemList {
	String identifier;
	String name;
	String price;
	String oldprice;
	String timestamp;
	String weighttype;

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setOldprice(String oldprice) {
		this.oldprice = oldprice;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setWeighttype(String weighttype) {
		this.weighttype = weighttype;
	}
}
