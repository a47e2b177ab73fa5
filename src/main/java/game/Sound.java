/*
 * Plays each sound id as a 60 ms tone, id 25 giving note 61, unless muted.
 */
package game;

import javax.microedition.media.Manager;

// Sound effects as short tones.
public class Sound {
	public static void play(int id) {
		if (GameCharacter.sfxMuted) {
			return;
		}
		try {
			Manager.playTone(60 + (id % 24), 60, 60);
		} catch (Throwable e) {
		}
	}
}
