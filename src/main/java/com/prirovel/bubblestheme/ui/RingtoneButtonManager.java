/*
 * Groups RingtoneButton views so a play click can reset every registered button to stopped first.
 */
package com.prirovel.bubblestheme.ui;

import android.view.View;

import com.prirovel.bubblestheme.ui.views.RingtoneButton;

import java.util.ArrayList;
import java.util.List;

public class RingtoneButtonManager {
	private List<RingtoneButton>	_buttons;

	public RingtoneButtonManager() {
		_buttons = new ArrayList<RingtoneButton>();
	}
	
	/**
	 * Non-RingtoneButton views and null are skipped; added buttons get this manager back for their
	 * clicks.
	 */
	public void add(View button) {
		if (button instanceof RingtoneButton) {
			_buttons.add((RingtoneButton)button);
			((RingtoneButton)button).setManager(this);
		}
	}

	public void stopPlayingAllButtons() {
		for (RingtoneButton button : _buttons) {
			button.stopPlaying();
		}
	}

}
