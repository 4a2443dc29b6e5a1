/*
 * Manual check run through main: prints Formatter.replaceSpecialCharsToASCII applied to one sample
 * word, then copies a two-string list through Conversor.convertToCollection and prints the copy.
 */
package com.brirovo.athena.core;

import com.brirovo.athena.core.conversor.Conversor;
import com.brirovo.athena.core.formatting.Formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class Testar {

	public static void main(String[] args) {
		System.out.println(Formatter.replaceSpecialCharsToASCII("barb\ufffdsa"));
	    
	    List<String> sts = new ArrayList<String>();
	    sts.add("Joaquim");
	    sts.add("Barbosa");
	    
	    Collection<String> strings = Conversor.convertToCollection(sts, String.class);
	    System.out.println(strings);
	}

}
