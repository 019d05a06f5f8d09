/*
 * Caps the mobile number typed into RegistActivity at eleven characters. beforeTextChanged, which
 * Android calls before each edit, stores the text; afterTextChanged then, if that stored text is
 * longer than eleven, deletes the character before the cursor and writes the text back with the
 * cursor restored.
 */
package com.bribetix.windows.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class PhoneNumberWatcher implements TextWatcher {
	PhoneNumberWatcher(RegistActivity activity) {
		this.activity = activity;
	}

	public final void afterTextChanged(Editable s) {
		this.selectionStart = this.activity.mobileInput.getSelectionStart();
		this.selectionEnd = this.activity.mobileInput.getSelectionEnd();
		if(this.previousText.length() > 11) {
			s.delete(this.selectionStart - 1, this.selectionEnd);
			int tempSelection = this.selectionEnd;
			this.activity.mobileInput.setText(s);
			this.activity.mobileInput.setSelection(tempSelection);
		}
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		this.previousText = s;
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	private final RegistActivity activity;
	private CharSequence previousText;
	private int selectionStart;
	private int selectionEnd;
}
