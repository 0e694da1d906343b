package net.cp.ical4j;

public class ICalJarVersion {

	private static final String JAR_NAME = "ical4j.jar";
	private static final String APPLICATION_NAME = "Calendar Server API";
	/**
	 * As written, this tag holds no name, so the version shown is the development-build text.
	 */
	private static final String VERSION = "$" + "Name" + ":  $";

	public static void main(String[] args) {
		if ((args.length == 1) && (args[0].equalsIgnoreCase("-version"))) {
			version();
		} else {
			usage();
		}
	}

	private static void usage() {
		System.err.println("Usage: " + JAR_NAME + " [-options]");
		System.err.println();
		System.err.println("where options include:");
		System.err.println();
		System.err.println("\t-version");
		System.err.println("\t\tDisplay the current version");
	}

	private static void version() {
		System.out.println();
		System.out.println(APPLICATION_NAME + ":  Version " + getCVSVersion(VERSION));
		System.out.println("Copyright (c) 2006 Example Software, Inc. All Rights Reserved.");
	}

	/**
	 * Get the version number from a CVS build tag
	 * e.g. For the tag "release-1_2_3" it would return "1.2.3"
	 * If the tag is empty or cannot be read then "Development Build (not for release)" is returned
	 * 
	 * @param version the version string supplied by cvs
	 * @return the build number in a human readable format
	 */
	public static String getCVSVersion(String version) {
		String formatted = null;
		try {
			// Strips "$Name" from the front and "$" from the end. Example: "$Name: release-2_0_0
			// $" gives "release-2_0_0", then "2_0_0", "2.0.0" and finally "2.0".
			formatted = version.substring(("$" + "Name").length(), version.length() - 1).trim();
			if (formatted.startsWith(":")) {
				formatted = formatted.substring(1, formatted.length()).trim();
			}
			formatted = formatted.substring(formatted.lastIndexOf('-') + 1, formatted.length());
			formatted = formatted.replace('_', '.');
			// Only a single trailing ".0" is dropped.
			if (formatted.endsWith(".0")) {
				formatted = formatted.substring(0, formatted.length() - 2);
			}
		} catch (Exception e) {
			formatted = "\"Development Build (not for release)\"";
		}
		if (formatted.length() == 0) {
			formatted = "\"Development Build (not for release)\"";
		}
		return formatted;
	}
}
