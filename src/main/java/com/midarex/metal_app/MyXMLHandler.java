/*
 * Collects one SAX parse of the price feed into six shared string lists, one per field, plus a
 * static ItemList for the latest metal element. startElement resets the text buffer for every
 * element, characters appends text chunks while inside one, and endElement files the buffered text
 * by element name. Entries line up by index across the lists only when every metal element carries
 * every field.
 */
package com.midarex.metal_app;

import com.example.data.MetalData;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class MyXMLHandler extends DefaultHandler {
	
		public boolean current = false;
		public String currentValue = null;
		
		/**
		 * This is replaced on each metal start tag and read by Third after parsing, so it refers
		 * to the last metal element seen.
		 */
		public static ItemList itemList;
		
		
		ArrayList<String>	 midentifier;
		ArrayList<String>	 mname;
		ArrayList<String>	 moldprice;
		ArrayList<String>	 mprice;
		ArrayList<String>	 mtimestamp;
		ArrayList<String>	 mweighttype;
		
		
		MetalData metaldata;
		
		public MyXMLHandler(ArrayList<String> midentifier, ArrayList<String> mname,  ArrayList<String> moldprice,ArrayList<String> mprice, ArrayList<String> mtimestamp,ArrayList<String> mweighttype) {
			this.midentifier = midentifier;
			this.mname = mname;
			this.moldprice = moldprice;
			this.mprice = mprice;
			this.mtimestamp = mtimestamp;
			this.mweighttype = mweighttype;
			
		
		}

		
		public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
			current = true;
			currentValue = "";
			// Matching on localName needs a namespace-aware parser, which Third configures. A
			// field tag seen before any metal start tag would leave itemList null.
			if (localName.equals("metal"))
			{
				itemList = new ItemList();
			}
		}

		public void endElement(String uri, String localName, String qName) throws
			SAXException {
			current = false;
			if (localName.equals("identifier")) {
				itemList.setIdentifier(currentValue);
				midentifier.add(currentValue);

				
			} 
			else if (localName.equals("name")) {
				itemList.setName(currentValue);
				mname.add(currentValue);
			}
			else if (localName.equals("price")) {
				itemList.setPrice(currentValue);
				mprice.add(currentValue);
			}
			else if (localName.equals("oldprice")) {
				itemList.setOldprice(currentValue);
				moldprice.add(currentValue);
			}
			else if (localName.equals("timestamp")) {
				itemList.setTimestamp(currentValue);
				mtimestamp.add(currentValue);
			}
			else if (localName.equals("weighttype")) {
				itemList.setWeighttype(currentValue);
				mweighttype.add(currentValue);
			}
			
		}

		public void characters(char[] ch, int start, int length) throws
			SAXException {
			if (current) {
				// SAX may split one text node across several calls, so the chunks are concatenated
				// rather than assigned.
				currentValue += new String(ch, start, length);
			}
		}
	}
