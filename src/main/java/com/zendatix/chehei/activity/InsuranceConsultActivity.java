/*
 * Consultation screen with three buttons: call hands phoneUri to an ACTION_VIEW intent, while
 * close and back both finish the activity.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.zendatix.chehei.R;

public class InsuranceConsultActivity extends BaseActivity implements View.OnClickListener {
	private final String TAG = "InsuranceConsultActivity";
	private Button callButton;
	private Button closeButton;
	private Button backButton;
	/**
	 * The call button acts only while this string starts with "tel:"; any other value makes the
	 * tap do nothing.
	 */
	private String phoneUri = "tel:4000000000";
	
	private void initViews(){
		backButton = (Button)findViewById(R.id.insurance_consult_back);
		closeButton = (Button)findViewById(R.id.insurance_consult_close);
		callButton = (Button)findViewById(R.id.insurance_consult_call);
		
		backButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		callButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.insurance_consult_call:{
				if(phoneUri.startsWith("tel:")){
				    // ACTION_VIEW on a tel: URI opens a dialer with the number filled in rather
				    // than placing the call; startActivity throws ActivityNotFoundException if no
				    // app handles it.
				    Intent phoneIntent = new  
				    Intent("android.intent.action.VIEW",
				            Uri.parse(phoneUri));
				    
					startActivity(phoneIntent);
				}
				break;
			}
			case R.id.insurance_consult_close:
			case R.id.insurance_consult_back:{
				finish();
				break;
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView; Android throws if it is called
		// after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_insurance_consult);
		initViews();
		initData();
	}

	private void initData() {
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
