// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor
{
	DARK_AQUA('3'), DARK_RED('4');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	public String toString()
	{
		return "\u00A7" + code;
	}

	/**
	 * Unlike Bukkit, which lowercases the code letter, this keeps its case: "&C" becomes "§C".
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate)
	{
		return textToTranslate.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9A-Fa-fK-Ok-oRr])", "\u00A7");
	}
}
