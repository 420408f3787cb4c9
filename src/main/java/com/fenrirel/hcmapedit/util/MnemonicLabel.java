/*
 * Parses a control label in which one ampersand marks the mnemonic character and two ampersands
 * stand for a literal ampersand. The constructor runs the whole parse once. It swaps double
 * ampersands for MARKER_REPLACEMENT, removes the first remaining ampersand and takes the character
 * after it as the mnemonic, then turns the markers back into single ampersands. If that finds
 * nothing, it tries a trailing parenthesised character. Results sit in three fields that the
 * getters only read, so an instance never changes after construction.
 */
package com.fenrirel.hcmapedit.util;

import java.awt.event.KeyEvent;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A text label that uses an embedded ampersand to indicate which character, if
 * any, is to be associated with a keyboard mnemonic.  This text is intended for
 * use by user interface controls such as buttons, menu items, etc.
 *
 * The character that is specifed as the mnemonic is denoted by prefixing it with
 * a single ampersand:
 *   &A as selected as 'A' is the mnemonic character within the string.
 * If an ampersand is to be included within the text, instead of designating a mnemonic, then
 * two ampersands should be typed in succession:
 *   &&A is parsed as the 'A' character with a literal ampersand, instead of designating that
 *   'A' as a mnemonic.
 *
 * A mnemonic, if specified, should be easily typed on a keyboard.  Currently, this class supports
 * only actual alphabetical characters as mnemonic characters.
 */
public class MnemonicLabel
{
	/**
	 * Construct a new mnemonic label from an existing displayable string.
	 * @param s Displayable string that is to be processed.  If null, then no
	 * label is processed and the display string remains null.  The caller is responsible
	 * for invoking getDisplayString() in order to obtain a display string that may be used
	 * to display this content.
	 */
	public MnemonicLabel(final String s)
	{		
		// A null label leaves the display string null and both key fields at -1.
		if (null != s) {
			// First process double ampersands, which are escaped to avoid processing as 
			// mnemonic characters.
			_displayString = revertEscapedMarkers(processEscapedLabel(escapeMarkers(s)));
		
			// If a mnemonic has not yet been specified, then see if a non-alphabetic
			// mnemonic reference appears at the end.
			if (_keyCode < 0)
				processNonAlphabeticLabel(_displayString); 
		}
	}


	/**
	 * Return the label to be displayed to the user (with all markup removed) for the caller.
	 * @return User display string.
	 */
	public String getDisplayString()
	{
		return _displayString;
	}


	/**
	 * Return the KEY_EVENT keycode that represents the mnemonic symbol.
	 * Be forewarned that this is not the char Unicode point that represents the
	 * mnemonic symbol -- this conversion is left as an exercise for the caller.
	 * @return KEY_EVENT keycode that represents the mnemonic symbol, or -1 if no mnemonic exists.
	 */
	public int getKeyCode()
	{
		return _keyCode;
	}


	/**
	 * Return the index within the display string of the character representing the mnemonic symbol.
	 * @return Index within the display string of the mnemonic character, or -1 if none was specified.
	 */
	public int getKeyIndex()
	{
		return _keyIndex;
	}

	
	// Because the reserved markup sequences can be ambiguous when embedded in the text,
	// we need to escape the original sequences since we are going to reinterpret the label 
	// contents as the final display string.  At the completion of label processing, these 
	// escaped markers will be reverted to the desired output characters.
	private String escapeMarkers(final String label)
	{
		assert (label != null);
		return ESCAPE_PATTERN.matcher(label).replaceAll(MARKER_REPLACEMENT);	
	}


	// Revert any escaped markers to the desired user display text.
	private String revertEscapedMarkers(final String label)
	{
		assert (label != null);
    	return REVERT_PATTERN.matcher(label).replaceAll("&");
	}
	
	
	// Process the markup within the label, which for now we assume is a single
	// ampersand prefix to the mnemonic character.
	private String processEscapedLabel(final String label)
	{		
		assert (label != null);
		String result = label;
		Matcher matcher = MARKER_PATTERN.matcher(label);
		
    	// Only the first ampersand is examined, and only when a character follows it; a label
    	// ending in a lone & keeps that ampersand and gets no mnemonic from this step.
    	if (matcher.find() && (matcher.start() < (label.length() - 1))) {
    		// We have a place to look for a mnemonic, which we have found.
    		_keyIndex = matcher.start();
    		
    		// Clip out the ampersand so we can return the modified result.
    		result = matcher.replaceFirst("");
    		
    		// Get the keycode for this character.
    		_keyCode = getKeyCodeForChar(result.charAt(_keyIndex));    		
    	}
    	
    	return result;
	}


	// See if a keystroke is associated with the label by a trailing selection.  A label
	// is assumed to carry one if it ends in the sequence "(c)", where c is any character.  If
	// present, we use the selection character to associate the mnemonic with the label.
	private void processNonAlphabeticLabel(final String label)
	{
		assert (label != null);
		int labelLength = label.length();
		// Requiring more than three characters leaves at least one before the (c) suffix and keeps
		// the indexes in range; for example Open (P) has length 8, so positions 5 and 7 hold the
		// parentheses and key index 6 holds P.
		if (labelLength > 3) {
			// At least four characters in label, which is what we are looking for.
			char[] characters = label.toCharArray();
			if ((characters[labelLength - 3] == '(') && (characters[labelLength - 1] == ')')) {
				_keyIndex = labelLength - 2;
				// A non-letter, as in Save (1), still sets the key index but gives key code 0.
				_keyCode = getKeyCodeForChar(characters[labelLength - 2]);
			}
		}			
	}
	
	
	// Get the keycode that corresponds to the specified char to be used as a
	// mnemonic; 0 if the char is not a letter.
	private int getKeyCodeForChar(final char c)
	{
		// Upper-casing maps both cases onto one slot; for example q gives Q minus A, which is 16,
		// selecting VK_Q. Characters outside A to Z land outside 0 to 25 and give 0, not -1.
		final int keyOffset = Character.toUpperCase(c) - 'A';
		return (keyOffset >= 0 && keyOffset < KEYCODES.length) ? KEYCODES[keyOffset] : 0;
	}

		
	// Marker used to escape a double ampersand, converting it as a literal
	// ampersand that is to be displayed to the user, and not be used as a mnemonic
	// character sequence.
	private static final String MARKER_REPLACEMENT = Character.toString((char) 0x0000);

	// Markers used to specify the mnemonic character.
	private static final Pattern MARKER_PATTERN = Pattern.compile("&"); 	
	private static final Pattern ESCAPE_PATTERN = Pattern.compile("&&");
	/**
	 * Compiled from MARKER_REPLACEMENT itself, so the escape and revert steps always use the same
	 * character.
	 */
	private static final Pattern REVERT_PATTERN = Pattern.compile(MARKER_REPLACEMENT);

	// To map between char and keycode for alphabetic characters.
	private static final int[] KEYCODES = new int[]{KeyEvent.VK_A, KeyEvent.VK_B, KeyEvent.VK_C,
		KeyEvent.VK_D, KeyEvent.VK_E, KeyEvent.VK_F, KeyEvent.VK_G, KeyEvent.VK_H, KeyEvent.VK_I,
		KeyEvent.VK_J, KeyEvent.VK_K, KeyEvent.VK_L, KeyEvent.VK_M, KeyEvent.VK_N, KeyEvent.VK_O,
		KeyEvent.VK_P, KeyEvent.VK_Q, KeyEvent.VK_R, KeyEvent.VK_S, KeyEvent.VK_T, KeyEvent.VK_U,
		KeyEvent.VK_V, KeyEvent.VK_W, KeyEvent.VK_X, KeyEvent.VK_Y, KeyEvent.VK_Z};
	
	// Label as it is to be displayed to the user, processed so that any mnemonic markers are 
	// removed.
	private String _displayString = null;
	
	// Mnemonic keycode as obtained from a display string markup.  -1 if not available.
	private int _keyCode = -1;
	
	// Index within the string where the mnemonic was found.  -1 if not available.
	private int _keyIndex = -1;
}
