/*
 * Shows eleven car-insurance entries as tappable tiles in four groups of three, three, three and
 * two, each group sharing one detail panel with title, ratio, description and target text views. A
 * tap first resets every tile to the unpressed background and hides all four panels, then
 * highlights the tapped tile and fills its group's panel from the four parallel string arrays.
 * Tiles map to array indexes 0 to 10 in the order their fields are declared. initViews needs the
 * inflated layout and ends by simulating a tap on the first tile, so entry 0 shows on open.
 */
package com.zendatix.chehei.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendatix.chehei.R;

public class How2CarInsuranceActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * First group: three tiles whose taps all show their text in layoutDetailFirst and the four
	 * detailFirst text views below it.
	 */
	private RelativeLayout layoutThirdParty;
	private RelativeLayout layoutVehicleDamage;
	private RelativeLayout layoutThirdPartyLiability;
	private RelativeLayout layoutDetailFirst;
	private TextView detailFirstTitle;
	private TextView detailFirstRatio;
	private TextView detailFirstDescription;
	private TextView detailFirstTarget;
	
	/**
	 * Second group: three tiles sharing layoutDetailSecond, showing array entries 3 to 5.
	 */
	private RelativeLayout layoutTheft;
	private RelativeLayout layoutGlass;
	private RelativeLayout layoutScratch;
	private RelativeLayout layoutDetailSecond;
	private TextView detailSecondTitle;
	private TextView detailSecondRatio;
	private TextView detailSecondDescription;
	private TextView detailSecondTarget;
	
	/**
	 * Third group: three tiles sharing layoutDetailThird, showing array entries 6 to 8.
	 */
	private RelativeLayout layoutPassenger;
	private RelativeLayout layoutDriver;
	private RelativeLayout layoutEngine;
	private RelativeLayout layoutDetailThird;
	private TextView detailThirdTitle;
	private TextView detailThirdRatio;
	private TextView detailThirdDescription;
	private TextView detailThirdTarget;
	
	/**
	 * Fourth group has only two tiles, sharing layoutDetailFourth and showing entries 9 and 10.
	 */
	private RelativeLayout layoutNoDeduction;
	private RelativeLayout layoutWaterDamage;
	private RelativeLayout layoutDetailFourth;
	private TextView detailFourthTitle;
	private TextView detailFourthRatio;
	private TextView detailFourthDescription;
	private TextView detailFourthTarget;
	
	/**
	 * Four parallel arrays: the same index gives one entry's title, ownership ratio, description
	 * and target owners. onClick reads indexes 0 to 10 directly, so each array must keep at least
	 * eleven items in matching order, or a tap throws ArrayIndexOutOfBoundsException or shows
	 * mismatched text.
	 */
	private String[] insuranceTitles = {"交强险", "车辆损失险", "第三者责任险", "全车盗抢险", "司机责任险", "玻璃单独碎破险", "车身划痕险", "乘客负责险", "自燃损失险", "发动机涉水险", "不计免赔"};
	private String[] insuranceRatios = {"100%的车主投保", "95%的车主投保", "99%的车主投保", "52%的车主投保", "72%的车主投保", "35%的车主投保", "8%的车主投保", "63%的车主投保", "30%的车主投保", "40%的车主投保", "90%的车主投保"};
	private String[] insuranceDescriptions = {"赔偿被保险机动车发生道路交通事故造成受害人（不包括本车人员和被保险人）的人身伤亡、财产损失，在责任限额内予以 赔偿的强制性责任保险。", 
			"赔偿因自然灾害（不包括地震）或意外事故导致的车辆损失",
			"赔偿意外事故第三者的人身伤害或财产损失",
			"赔偿因被盗窃、被抢劫、被抢夺造成的车辆损失",
			"赔偿司机人身伤亡的损失",
			"赔偿意外造成挡风和车窗玻璃破碎的损失，不包括车灯和车镜",
			"赔偿因为意外造成车身被尖锐物品划伤的损失",
			"赔偿车内乘客人身伤亡的损失",
			"赔偿因本车系统发生故障或运载货物自身原因起火造成车辆本身的损失",
			"赔偿因水淹或涉水行驶造成发动机损坏赔偿",
			"把原本需要车主赔偿的部分转嫁给保险公司赔偿"};
	/**
	 * Target owners per entry; each position has to line up with the title at the same index.
	 */
	private String[] insuranceTargets = {"所有车主", "所有车主", "所有车主", "车辆价值较高或车辆容易丢失的车主",
			"新手或者经常借车给别人的车主", "常走高速或停放区域治安不好的车主", "新车车主", "常载有其他人的车主",
			"车已购买3年以上的车主", "在多雨及内涝地区行车的车主", "买了主险的车主"};
	

	/**
	 * Looks up every tile, panel and text view in the inflated layout, so it only works after
	 * setContentView; an id missing from the layout would give null and fail with a
	 * NullPointerException at the listener setup below.
	 */
	private void initViews(){
		
		layoutThirdParty = (RelativeLayout)findViewById(R.id.layout_insurance_third_party);
		layoutVehicleDamage = (RelativeLayout)findViewById(R.id.layout_insurance_vehicle_damage);
		layoutThirdPartyLiability = (RelativeLayout)findViewById(R.id.layout_insurance_third_party_liability);
		layoutDetailFirst = (RelativeLayout)findViewById(R.id.layout_how2_car_insurance_detail_first);
		detailFirstTitle = (TextView)findViewById(R.id.detail_first_title);
		detailFirstRatio = (TextView)findViewById(R.id.detail_first_ratio);
		detailFirstDescription = (TextView)findViewById(R.id.detail_first_description);
		detailFirstTarget = (TextView)findViewById(R.id.detail_first_target);
		
		layoutTheft = (RelativeLayout)findViewById(R.id.layout_insurance_theft);
		layoutGlass = (RelativeLayout)findViewById(R.id.layout_insurance_glass);
		layoutScratch = (RelativeLayout)findViewById(R.id.layout_insurance_scratch);
		layoutDetailSecond = (RelativeLayout)findViewById(R.id.layout_how2_car_insurance_detail_second);
		detailSecondTitle = (TextView)findViewById(R.id.detail_second_title);
		detailSecondRatio = (TextView)findViewById(R.id.detail_second_ratio);
		detailSecondDescription = (TextView)findViewById(R.id.detail_second_description);
		detailSecondTarget = (TextView)findViewById(R.id.detail_second_target);
		
		layoutPassenger = (RelativeLayout)findViewById(R.id.layout_insurance_passenger);
		layoutDriver = (RelativeLayout)findViewById(R.id.layout_insurance_driver);
		layoutEngine = (RelativeLayout)findViewById(R.id.layout_insurance_engine);
		layoutDetailThird = (RelativeLayout)findViewById(R.id.layout_how2_car_insurance_detail_third);
		detailThirdTitle = (TextView)findViewById(R.id.detail_third_title);
		detailThirdRatio = (TextView)findViewById(R.id.detail_third_ratio);
		detailThirdDescription = (TextView)findViewById(R.id.detail_third_description);
		detailThirdTarget = (TextView)findViewById(R.id.detail_third_target);
		
		layoutNoDeduction = (RelativeLayout)findViewById(R.id.layout_insurance_no_deduction);
		layoutWaterDamage = (RelativeLayout)findViewById(R.id.layout_insurance_water_damage);
		layoutDetailFourth = (RelativeLayout)findViewById(R.id.layout_how2_car_insurance_detail_fourth);
		detailFourthTitle = (TextView)findViewById(R.id.detail_fourth_title);
		detailFourthRatio = (TextView)findViewById(R.id.detail_fourth_ratio);
		detailFourthDescription = (TextView)findViewById(R.id.detail_fourth_description);
		detailFourthTarget = (TextView)findViewById(R.id.detail_fourth_target);
		
		// Every tile routes to this activity's onClick, which tells them apart by view id.
		layoutThirdParty.setOnClickListener(this);
		layoutVehicleDamage.setOnClickListener(this);
		layoutThirdPartyLiability.setOnClickListener(this);
		layoutTheft.setOnClickListener(this);
		layoutGlass.setOnClickListener(this);
		layoutScratch.setOnClickListener(this);
		layoutPassenger.setOnClickListener(this);
		layoutDriver.setOnClickListener(this);
		layoutEngine.setOnClickListener(this);
		layoutNoDeduction.setOnClickListener(this);
		layoutWaterDamage.setOnClickListener(this);
		
		// The simulated tap runs the first tile's case in onClick, so the first panel shows entry
		// 0 before any touch. It has to come after all fields are assigned, because
		// resetBackgrounds touches every tile and panel.
		layoutThirdParty.performClick();
	}
	
	/**
	 * Returns all eleven tiles to the unpressed background and hides all four detail panels,
	 * leaving a blank state for onClick to highlight one tile. getDrawable with a Theme argument
	 * exists from API level 21, so these calls need that level or above at run time.
	 */
	@SuppressLint("NewApi")
	private void resetBackgrounds(){
		layoutThirdParty.setBackground(getResources().getDrawable(R.drawable.insurance_unpress_bg, null));
		layoutVehicleDamage.setBackground(getResources().getDrawable(R.drawable.insurance_unpress_bg, null));
		layoutThirdPartyLiability.setBackground(getResources().getDrawable(R.drawable.insurance_unpress_bg, null));
		
		layoutTheft.setBackground(getResources().getDrawable(R.drawable.insurance_unpress_bg, null));
		layoutGlass.setBackground(getResources().getDrawable(R.drawable.insurance_unpress_bg, null));
		layoutScratch.setBackground(getResources().getDrawable(R.drawable.insurance_unpress_bg, null));
		
		layoutPassenger.setBackground(getResources().getDrawable(R.drawable.insurance_unpress_bg, null));
		layoutDriver.setBackground(getResources().getDrawable(R.drawable.insurance_unpress_bg, null));
		layoutEngine.setBackground(getResources().getDrawable(R.drawable.insurance_unpress_bg, null));
		
		layoutNoDeduction.setBackground(getResources().getDrawable(R.drawable.insurance_unpress_bg, null));
		layoutWaterDamage.setBackground(getResources().getDrawable(R.drawable.insurance_unpress_bg, null));
		
		// Hiding every panel here is what keeps only one panel visible at a time, since a tap in
		// another group never touches the previously shown panel directly.
		layoutDetailFirst.setVisibility(View.GONE);
		layoutDetailSecond.setVisibility(View.GONE);
		layoutDetailThird.setVisibility(View.GONE);
		layoutDetailFourth.setVisibility(View.GONE);
	}
	
	/**
	 * Dispatches by view id: the back text finishes the activity, and each tile case runs the same
	 * steps with its own tile, panel, panel background and array index. An id matching no case
	 * does nothing.
	 */
	@Override
	@SuppressLint("NewApi")
	public void onClick(View view) {
		switch (view.getId()){
			// txtLeft is registered in onCreate rather than initViews, but lands in this same
			// switch.
			case R.id.txtLeft:{
				finish();
				break;
			}
			// Tile 0, the pattern every case follows: reset everything, mark this tile pressed,
			// show layoutDetailFirst, then copy index 0 of each array into its text views.
			case R.id.layout_insurance_third_party:{
				// The reset has to run before the highlight and the VISIBLE call; in reverse order
				// it would repaint this tile unpressed and hide the panel just shown.
				resetBackgrounds();
				layoutThirdParty.setBackground(getResources().getDrawable(R.drawable.insurance_press_bg, null));
				layoutDetailFirst.setVisibility(View.VISIBLE);
				// The panel background follows the tile's position inside its group: first tile
				// one_item, second two_item, third three_item. Every group reuses the same three
				// drawables.
				layoutDetailFirst.setBackground(getResources().getDrawable(R.drawable.insurance_one_item));
				detailFirstTitle.setText(insuranceTitles[0]);
				detailFirstRatio.setText(insuranceRatios[0]);
				detailFirstDescription.setText(insuranceDescriptions[0]);
				detailFirstTarget.setText(insuranceTargets[0]);
				break;
			}
			// Second tile of the first group: same panel, two_item background, index 1.
			case R.id.layout_insurance_vehicle_damage:{
				
				resetBackgrounds();
				layoutVehicleDamage.setBackground(getResources().getDrawable(R.drawable.insurance_press_bg, null));
				layoutDetailFirst.setVisibility(View.VISIBLE);
				layoutDetailFirst.setBackground(getResources().getDrawable(R.drawable.insurance_two_item));
				detailFirstTitle.setText(insuranceTitles[1]);
				detailFirstRatio.setText(insuranceRatios[1]);
				detailFirstDescription.setText(insuranceDescriptions[1]);
				detailFirstTarget.setText(insuranceTargets[1]);
				break;
			}
			// Third tile of the first group: three_item background, index 2.
			case R.id.layout_insurance_third_party_liability:{
				resetBackgrounds();
				layoutThirdPartyLiability.setBackground(getResources().getDrawable(R.drawable.insurance_press_bg, null));
				layoutDetailFirst.setVisibility(View.VISIBLE);
				layoutDetailFirst.setBackground(getResources().getDrawable(R.drawable.insurance_three_item));
				detailFirstTitle.setText(insuranceTitles[2]);
				detailFirstRatio.setText(insuranceRatios[2]);
				detailFirstDescription.setText(insuranceDescriptions[2]);
				detailFirstTarget.setText(insuranceTargets[2]);
				break;
			}
			// Second group starts here; indexes continue from 3 while the background restarts at
			// one_item, because it follows position within the group, not the index.
			case R.id.layout_insurance_theft:{
				resetBackgrounds();
				layoutTheft.setBackground(getResources().getDrawable(R.drawable.insurance_press_bg, null));
				layoutDetailSecond.setVisibility(View.VISIBLE);
				layoutDetailSecond.setBackground(getResources().getDrawable(R.drawable.insurance_one_item));
				detailSecondTitle.setText(insuranceTitles[3]);
				detailSecondRatio.setText(insuranceRatios[3]);
				detailSecondDescription.setText(insuranceDescriptions[3]);
				detailSecondTarget.setText(insuranceTargets[3]);
				break;
			}
			// Index 4 in layoutDetailSecond with the two_item background.
			case R.id.layout_insurance_glass:{
				resetBackgrounds();
				layoutGlass.setBackground(getResources().getDrawable(R.drawable.insurance_press_bg, null));
				layoutDetailSecond.setVisibility(View.VISIBLE);
				layoutDetailSecond.setBackground(getResources().getDrawable(R.drawable.insurance_two_item));
				detailSecondTitle.setText(insuranceTitles[4]);
				detailSecondRatio.setText(insuranceRatios[4]);
				detailSecondDescription.setText(insuranceDescriptions[4]);
				detailSecondTarget.setText(insuranceTargets[4]);
				break;
			}
			// Index 5, the last tile of the second group.
			case R.id.layout_insurance_scratch:{
				resetBackgrounds();
				layoutScratch.setBackground(getResources().getDrawable(R.drawable.insurance_press_bg, null));
				layoutDetailSecond.setVisibility(View.VISIBLE);
				layoutDetailSecond.setBackground(getResources().getDrawable(R.drawable.insurance_three_item));
				detailSecondTitle.setText(insuranceTitles[5]);
				detailSecondRatio.setText(insuranceRatios[5]);
				detailSecondDescription.setText(insuranceDescriptions[5]);
				detailSecondTarget.setText(insuranceTargets[5]);
				break;
			}
			// Third group: indexes 6 to 8 in layoutDetailThird, with one_item, two_item and
			// three_item backgrounds in turn.
			case R.id.layout_insurance_passenger:{
				resetBackgrounds();
				layoutPassenger.setBackground(getResources().getDrawable(R.drawable.insurance_press_bg, null));
				layoutDetailThird.setVisibility(View.VISIBLE);
				layoutDetailThird.setBackground(getResources().getDrawable(R.drawable.insurance_one_item));
				detailThirdTitle.setText(insuranceTitles[6]);
				detailThirdRatio.setText(insuranceRatios[6]);
				detailThirdDescription.setText(insuranceDescriptions[6]);
				detailThirdTarget.setText(insuranceTargets[6]);
				break;
			}
			case R.id.layout_insurance_driver:{
				resetBackgrounds();
				layoutDriver.setBackground(getResources().getDrawable(R.drawable.insurance_press_bg, null));
				layoutDetailThird.setVisibility(View.VISIBLE);
				layoutDetailThird.setBackground(getResources().getDrawable(R.drawable.insurance_two_item));
				detailThirdTitle.setText(insuranceTitles[7]);
				detailThirdRatio.setText(insuranceRatios[7]);
				detailThirdDescription.setText(insuranceDescriptions[7]);
				detailThirdTarget.setText(insuranceTargets[7]);
				break;
			}
			case R.id.layout_insurance_engine:{
				resetBackgrounds();
				layoutEngine.setBackground(getResources().getDrawable(R.drawable.insurance_press_bg, null));
				layoutDetailThird.setVisibility(View.VISIBLE);
				layoutDetailThird.setBackground(getResources().getDrawable(R.drawable.insurance_three_item));
				detailThirdTitle.setText(insuranceTitles[8]);
				detailThirdRatio.setText(insuranceRatios[8]);
				detailThirdDescription.setText(insuranceDescriptions[8]);
				detailThirdTarget.setText(insuranceTargets[8]);
				break;
			}
			// The fourth group has no third tile, so its panel only ever uses one_item and
			// two_item; indexes 9 and 10 are the last entries of the arrays.
			case R.id.layout_insurance_no_deduction:{
				resetBackgrounds();
				layoutNoDeduction.setBackground(getResources().getDrawable(R.drawable.insurance_press_bg, null));
				layoutDetailFourth.setVisibility(View.VISIBLE);
				layoutDetailFourth.setBackground(getResources().getDrawable(R.drawable.insurance_one_item));
				detailFourthTitle.setText(insuranceTitles[9]);
				detailFourthRatio.setText(insuranceRatios[9]);
				detailFourthDescription.setText(insuranceDescriptions[9]);
				detailFourthTarget.setText(insuranceTargets[9]);
				break;
			}
			case R.id.layout_insurance_water_damage:{
				resetBackgrounds();
				layoutWaterDamage.setBackground(getResources().getDrawable(R.drawable.insurance_press_bg, null));
				layoutDetailFourth.setVisibility(View.VISIBLE);
				layoutDetailFourth.setBackground(getResources().getDrawable(R.drawable.insurance_two_item));
				detailFourthTitle.setText(insuranceTitles[10]);
				detailFourthRatio.setText(insuranceRatios[10]);
				detailFourthDescription.setText(insuranceDescriptions[10]);
				detailFourthTarget.setText(insuranceTargets[10]);
				break;
			}
			
		}
	}
	
	
	/**
	 * The layout must be set before any findViewById; txtLeft is bound here, and initViews then
	 * binds the tiles and shows entry 0.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_how2_car_insurance);
		
		findViewById(R.id.txtLeft).setOnClickListener(this);

		initViews();
	}
	

	/**
	 * Only delegates to BaseActivity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
