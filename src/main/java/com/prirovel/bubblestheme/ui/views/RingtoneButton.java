/*
 * An image button configured from three XML attributes. Action picks its icon and click behavior,
 * ringtone names an MP3 in the sounds asset folder, and state tracks playback for play buttons. A
 * play button toggles between looping the sound through the shared Player and stopping it, and
 * asks its manager to stop every button first. Ringtone, notification and alarm buttons start a
 * SetRingtoneTask for the matching RingtoneManager type.
 */
package com.prirovel.bubblestheme.ui.views;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.media.RingtoneManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.prirovel.bubblestheme.R;
import com.prirovel.bubblestheme.ui.RingtoneButtonManager;
import com.prirovel.bubblestheme.ui.tasks.SetRingtoneTask;
import com.prirovel.bubblestheme.utils.Player;

import java.io.IOException;

public class RingtoneButton extends ImageButton implements View.OnClickListener {
	private String	_state;
	private String	_action;
	private String	_ringtone;
	private Context	_context;
	private RingtoneButtonManager _manager;
	

	public RingtoneButton(Context context) {
		super(context);
		_init(context, null);
	}

	public RingtoneButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		_init(context, attrs);
	}

	public RingtoneButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		_init(context, attrs);
	}

	private void _init(Context context, AttributeSet attrs) {
		
		_context = context;
		
        // Without attributes, as with the one-argument constructor, the three fields stay null.
        if (attrs != null) {
        	TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.RingtoneButton, 0, 0);
        	setState(attributes.getString(R.styleable.RingtoneButton_state));
        	setAction(attributes.getString(R.styleable.RingtoneButton_action));
        	setRingtone(attributes.getString(R.styleable.RingtoneButton_ringtone));
        	attributes.recycle();
        }
        
        // The checks below call equals on _action, so it must be set; an action outside the four
        // values keeps the ImageButton's default background.
        if (_action.equals("play"))         setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_action_playback_play));
        if (_action.equals("ringtone"))     setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_action_phone_start));
        if (_action.equals("notification")) setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_action_mail));
        if (_action.equals("alarm"))        setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_action_alarm));
        
        setOnClickListener(this);
		
	}
	
	public String getState() { return _state; }
	public void setState(String value) { _state = value; }
	
	public String getAction() { return _action; }
	public void setAction(String value) { _action = value; }
	
	public String getRingtone() { return _ringtone; }
	public void setRingtone(String value) { _ringtone = value; }
	
	/**
	 * Set by RingtoneButtonManager.add; a play click needs it, since onClick calls
	 * stopPlayingAllButtons.
	 */
	public void setManager(RingtoneButtonManager value) { _manager = value; }
	
	public void onClick(View view) {
		if (_action.equals("play")) {
			// State must be exactly stopped to start; any other value, including playing, takes
			// the stop branch.
			if (_state.equals("stopped")) {
				// stop playing all buttons
				_manager.stopPlayingAllButtons();
				// start playing this button
				try {
					// Player.Play loops until stopped; if the asset cannot be opened, the icon and
					// state still switch to playing.
					AssetFileDescriptor afd = _context.getAssets().openFd("sounds/" + _ringtone + ".mp3");	
					Player.Play(afd);
				} catch (IOException e) {
				}
				setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_action_playback_pause));
				setState("playing");
			} else {
				// stop playing all buttons
				_manager.stopPlayingAllButtons();
				// stop playing this button
				this.stopPlaying();
			}
		}
		if (_action.equals("ringtone")) {
			// Each of these actions uses the same task, differing only in the RingtoneManager type
			// passed.
			new SetRingtoneTask(getContext(), _ringtone, RingtoneManager.TYPE_RINGTONE).execute("");
		}
		if (_action.equals("notification")) {
			new SetRingtoneTask(getContext(), _ringtone, RingtoneManager.TYPE_NOTIFICATION).execute("");
		}
		if (_action.equals("alarm")) {
			new SetRingtoneTask(getContext(), _ringtone, RingtoneManager.TYPE_ALARM).execute("");
		}
	}
	
	// stop playing this button
	public void stopPlaying() {
		// Player.Stop stops the one shared player, so calling this on any button silences whatever
		// is playing.
		Player.Stop();
		setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_action_playback_play));
		setState("stopped");
	}

}
