/*
 * Abstract activity base that adds nothing to onCreate but makes each subclass implement a public
 * onClick(View).
 */
package com.bribetix.windows.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public abstract class BaseActivity1 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public abstract void onClick(View v);
}
