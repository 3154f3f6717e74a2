/*
 * Exposes remote-config flags, limits and segment strings as static methods, so a caller needs no
 * object; the log texts name C++ and JNI callers. Nearly every method calls
 * RemoteConfigManger.getInstance() and returns the matching value unchanged. A few instead read
 * public static fields of RemoteConfigManger directly, one reads a constant from
 * RemoteConfigDefaultValues, and one returns a fixed 0. Nothing is cached here, so each call
 * returns whatever the manager or its fields hold at that moment. Only setShownPromotionalDailod
 * writes anything, and only getAnrHandlerType also consults ANRhandler, returning 0 without asking
 * the manager when ANRhandler.isActive is false.
 */
package com.nortarix.global_module.remoteconfig;

import com.nortarix.global_module.ANRhandler.ANRhandler;
import com.nortarix.global_module.Logger;

/**
 * Holds no fields and no instance state, and every member is static, so nothing in this class has
 * to be created or set up before a call.
 */
public class RemoteConfigPlatformBridge {


	///Get Ads sections
	public static int getInterstitialCoolDown(){
		// Calls the manager singleton on every request and returns its int as is; this class
		// applies no range check, default or fallback.
		return RemoteConfigManger.getInstance().getInterstitialCoolDown();
	}

	///Get Ads sections
	public static boolean nativeAdsRemoteConfigValueEnabled(){
		// Reads the constant in RemoteConfigDefaultValues.Ads instead of calling getInstance(),
		// unlike the neighbouring ad getters that ask the manager.
		return RemoteConfigDefaultValues.Ads.USE_NATIVE_ADS;
	}

	public static int getMinimumLevelToShowInterstitialFrom() {
		int ans = RemoteConfigManger.getInstance().getMinimumLevelToShowInterFrom();
		 // The answer is kept in a local so it can be logged under the fbRemoteConfig tag before
		 // it is returned; %d takes the int, so an answer of 5 logs as "Answer is 5.".
		 Logger.logmsg("fbRemoteConfig", "Cpp code asks java for MinimumLevelToShowInterstitialFrom. Answer is %d.", ans);
		 return ans;
	}

	public static boolean getIsVideoFocusedOOMon() {
		// This getter and the next three, except getRoboOutMovesMoveAmount, read public static
		// fields of RemoteConfigManger without calling getInstance(); they return whatever the
		// field holds at call time, which is its initial value if nothing has assigned it yet.
		return RemoteConfigManger.sIsOOMvideoFocusedOn;
	}

	public static int getRoboOutMovesTimer() {
		return RemoteConfigManger.sOOMvideoFocusedTimer;
	}

	public static int getRoboOutMovesMoveAmount() {
		// Returns 0 on every call and consults neither the manager nor any field, unlike the other
		// RoboOutMoves getters around it.
		return 0;
	}

	public static int getRoboOutMovesCap() {
		return RemoteConfigManger.sOOMvideoFocusedCap;
	}

	public static int getInterAfterRVcooldown() {
		// Reads sOOMvideoFocusedCool, the same static field group used by the video-focused
		// getters above, not a separate manager method.
		return RemoteConfigManger.sOOMvideoFocusedCool;
	}

	public static boolean shouldShowPromotionalDialog (int type) {
		// Forwards the int type code unchanged to the manager, which decides the answer; the same
		// code is what setShownPromotionalDailod passes when recording that a dialog was shown.
		return RemoteConfigManger.getInstance().shouldShowPromotionalDialog(type);
	}

	public static void setShownPromotionalDailod (int type) {
		// The only method in this class that changes anything: it passes the type to
		// setShouldShowPromotionalDialog and returns nothing, so its effect on later
		// shouldShowPromotionalDialog calls is decided by the manager.
		RemoteConfigManger.getInstance().setShouldShowPromotionalDialog(type);
	}

	public static int getStartPresentMove() {
		// Another direct static field read, bypassing getInstance() like the sOOMvideoFocused
		// getters.
		return RemoteConfigManger.RCStartPresentMove;
	}

	public static String getVideoPopupPlaces() {
		// Hands back the popupArray field as one String; any splitting into places is left to the
		// caller.
		return RemoteConfigManger.popupArray;
	}

	// new super booster
	public static boolean getIsSuperBoosterEnabled(){
		// The enabled flag and the three numeric limits below come from four separate manager
		// calls, so a caller needing them all makes four round trips through getInstance().
		return RemoteConfigManger.getInstance().getIsSuperBoosterEnabled();
	}

	// new super booster
	public static int getSuperBoostMinActiveLevel(){
		return RemoteConfigManger.getInstance().getSuperBoostMinActiveLevel();
	}

	// new super booster
	public static int getSuperBoostMaxStep(){
		return RemoteConfigManger.getInstance().getSuperBoostMaxStep();
	}

	// new super booster
	public static int getSuperBoostMaxTimesUsedPerLevel(){
		return RemoteConfigManger.getInstance().getSuperBoostMaxTimesUsedPerLevel();
	}

	//new super booster v2
	public static boolean getIsSuperBoosterV2Enabled(){
		return RemoteConfigManger.getInstance().getIsSuperBoosterV2Enabled();
	}

	// return bucket of <low, medium, high>
	public static int getBucketVid1(){
		// The three bucket getters differ only in which manager method they call; none clamps the
		// returned int to a known set of values.
		return RemoteConfigManger.getInstance().getBucketVid1();
	}

	// return bucket of <low, medium, high>
	public static int getBucketVid2(){
		return RemoteConfigManger.getInstance().getBucketVid2();
	}

	// return bucket of <low, medium, high>
	public static int getBucketVid3(){
		return RemoteConfigManger.getInstance().getBucketVid3();
	}

	// get return the bucket levels
	public static String getLevelFails() {
		// The level-fail buckets arrive as one String and are passed through without parsing.
		return RemoteConfigManger.getInstance().getLevelFails();
	}

	// change level type in org.
	public static String getORGLevelSetUserType(){
		return RemoteConfigManger.getInstance().getORGLevelSetUserType();
	}
	// more booster RV
	// return in what segment this boost rv will be active
	public static String getBoostRvSegmentEnable(){
		// The segment String and the on/off switch from getBoostRvIsActive below are independent
		// calls, so a caller checks both to know whether boost RV applies.
		return RemoteConfigManger.getInstance().getBoostRvSegmentEnable();
	}

	// return if boost rv active at all
	public static boolean getBoostRvIsActive(){
		return RemoteConfigManger.getInstance().getBoostRvIsActive();
	}

	// return if fireball rv active
	public static boolean getFireballRvIsActive(){
		return RemoteConfigManger.getInstance().getFireballRvIsActive();
	}

	// return if the bomb rv is active
	public static boolean getBombRvIsActive(){
		return RemoteConfigManger.getInstance().getBombRvIsActive();
	}

	// return if the native rate us is active
	public static boolean getNativeRateUsIsActive(){
		return RemoteConfigManger.getInstance().getNativeRateUsIsActive();
	}

	// return how many time boost rv use can show
	public static int getBoostRvMaxCountPerLevel(){
		// Returns the per-level cap as the manager gives it; enforcing it against a use count is
		// up to the caller.
		return RemoteConfigManger.getInstance().getBoostRvMaxCountPerLevel();
	}

	// return how many hit in same time
	public static int getHitsCountsToGetFireball(){
		// Fireball and bomb thresholds here pair with the active flags above and with
		// getBombMaxCount and getFireballMaxCount further down, each read by its own call.
		return RemoteConfigManger.getInstance().getHitsCountsToGetFireball();
	}

	// return how many pop combo to get the bomb
	public static int getComboCountToGetBomb(){
		return RemoteConfigManger.getInstance().getComboCountToGetBomb();
	}

	// get an array of moves
	public static String getLevelMoves(){
		// Returns a String even though the content is a list of moves; this bridge does no
		// parsing.
		return RemoteConfigManger.getInstance().getLevelMoves();
	}
	
	// return: how much the board will move up when the moves left
	public static double getMoveBoardUp(){
		// The only getter in this class that returns a double instead of an int, boolean or
		// String.
		return RemoteConfigManger.getInstance().getMoveBoardUp();
	}
	
	// return max number of loses before robo show
	public static int getNumOfMaxLosses(){
		return RemoteConfigManger.getInstance().getNumOfMaxLosses();
	}

	// return if to show ad on location and type
	public static boolean getIfSpecificAdLocationIsActive(String location, String type){
		// Passes location and type to shouldUseAdsOnSpecialLocationsForAdType unchanged and in the
		// same order; nothing here checks them, so a null argument reaches the manager as null.
		return RemoteConfigManger.getInstance().shouldUseAdsOnSpecialLocationsForAdType(location, type);
	}

	// for race section
	public static String getRaceControllerValue(){
		// Race and royal race controllers are separate String values read by separate manager
		// methods.
		return RemoteConfigManger.getInstance().getRaceControllerValue();
	}

	// get the royal race control value
	public static String getRoyalRaceControllerValue(){
		return RemoteConfigManger.getInstance().getRoyalRaceControllerValue();
	}

	//animation for tournaments button
	public static boolean getTournamentBtnAnimActive(){
		return RemoteConfigManger.getInstance().getTournamentBtnAnimActive();
	}

	//cup animation on the tournament buttons
	public static boolean getCupAnimActiveOnTournamentBtn(){
		return RemoteConfigManger.getInstance().getCupAnimActiveOnTournamentBtn();
	}

	// get if to active the invite friend section
	public static boolean getIfInviteFriendsActive(){
		// Forwards to shouldUseInviteFriends; the bridge and manager names differ, but the boolean
		// is returned unchanged.
		return RemoteConfigManger.getInstance().shouldUseInviteFriends();
	}

	///Get Ads sections
	public static int getSessionsQuantityBeforeRepeatingGdprPopup(){
		// The GDPR popup settings come back as three separate ints, a session count, a video count
		// and a total popup count, plus the non-targeted-ads flag.
		return RemoteConfigManger.getInstance().getSessionsQuantityBeforeRepeatingGdprPopup();
	}

	///Get Ads sections
	public static int getGdprPopupsQuantity(){
		return RemoteConfigManger.getInstance().getGdprPopupsQuantity();
	}

	///Get Ads sections
	public static boolean getCanShowNonTargetedAds(){
		return RemoteConfigManger.getInstance().getCanShowNonTargetedAds();
	}

	///Get Ads sections
	public static int getVideoQuantityBeforeRepeatingGdprPopup(){
		return RemoteConfigManger.getInstance().getVideoQuantityBeforeRepeatingGdprPopup();
	}

	public static boolean getRateUsPopupFromRemoteConfig () {
		// Maps to getRateUsPopupActive, while getRateUsWinLevelFromRemoteConfig below supplies the
		// minimum level from getRateUsPopupMinLevel; the two are separate manager calls.
		return RemoteConfigManger.getInstance().getRateUsPopupActive();
	}

	public static boolean shouldValidateDynamicAssets() {
		boolean ans = RemoteConfigManger.getInstance().shouldValidateDynamicAssets();
		// Builds the message by string concatenation rather than a format argument, so the boolean
		// is appended as true or false under the "Dynamic assets," tag.
		Logger.logmsg("Dynamic assets,", "JNI JAVA shouldValidateDynamicAsset " + ans);
		return ans;
	}

	public static int getRateUsWinLevelFromRemoteConfig () {
		return RemoteConfigManger.getInstance().getRateUsPopupMinLevel();
	}

	public static boolean shouldPlayCoinsAnimationOnArcade() {
		return RemoteConfigManger.getInstance().shouldPlayCoinsAnimationOnArcade();
	}

	public static boolean shouldShowCoinsBarOnArcade() {
		return RemoteConfigManger.getInstance().shouldShowCoinsBarOnArcade();
	}

	public static boolean shouldShowCoinsProgressOnGameEndPopUp() {
		return RemoteConfigManger.getInstance().shouldShowCoinsProgressOnGameEndPopUp();
	}

	/**
	 * The general and CPI variants of consecutive OOM are two independent flags; the special
	 * variant has its own pair further down.
	 */
	public static boolean isConsecutiveOOMActive () {
		return RemoteConfigManger.getInstance().isConsecutiveOOMActive();
	}

	public static boolean isConsecutiveOOMForCpiActive () {
		return RemoteConfigManger.getInstance().isConsecutiveOOMForCpiActive();
	}

	public static boolean isMapRvActive () {
		return RemoteConfigManger.getInstance().isMapRvActive();
	}

	/**
	 * Returns the manager's int as is; this class does no comparison against a current loss count.
	 */
	public static int getBrickBreakerMaxLevelBuilderLoses () {
		return RemoteConfigManger.getInstance().getBrickBreakerMaxLevelBuilderLoses();
	}

	public static boolean isUserExpectedToSpendInTop25Percentage () {
		return RemoteConfigManger.getInstance().isUserExpectedToSpendInTop25Percentage();
	}

	public static int getInAppUpdateType () {
		// Returns the update type as a bare int code; what each code means is not defined in this
		// class.
		return RemoteConfigManger.getInstance().getInAppUpdateType();
	}

	public static String getSegmentToShowRvStore () {
		return RemoteConfigManger.getInstance().getSegmentToShowRvStore();
	}

	public static int getMinLevelToShowRvStore() {
		return RemoteConfigManger.getInstance().getMinLevelToShowRvStore();
	}

	public static int getRvStoreBegginerVideoNum()  {
		return RemoteConfigManger.getInstance().getRvStoreBegginerVideoNum();
	}

	public static int getRvStoreShooterVideoNum() {
		return RemoteConfigManger.getInstance().getRvStoreShooterVideoNum();
	}

	public static int getRvStoreSuperVideoNum() {
		return RemoteConfigManger.getInstance().getRvStoreSuperVideoNum();
	}

	public static boolean isRvStoreActiveFromRemoteConfig() {
		return RemoteConfigManger.getInstance().isRvStoreActiveFromRemoteConfig();
	}

	public static String getPackagesData() {
		// The base, Roi and Cpi package strings come from three separate manager calls, and this
		// class does not choose between them.
		return RemoteConfigManger.getInstance().getPackagesData();
	}

	public static String getPackagesDataRoi () {
        return RemoteConfigManger.getInstance().getPackagesDataRoi();
    }

    public static String getPackagesDataCpi () {
        return RemoteConfigManger.getInstance().getPackagesDataCpi();
    }

	/**
	 * Ball speed, the speed-up flag and its schedule are read independently; combining them is
	 * left to the caller.
	 */
	public static int getBrickBreakerBallSpeed () {
    	return RemoteConfigManger.getInstance().getBrickBreakerBallSpeed();
	}

	public static int getDuplicateLevelFromLevelNum() {
		return RemoteConfigManger.getInstance().getDuplicateLevelFromLevelNum();
	}

	/**
	 * The row limit, pause strategy and auto-destroy timeout are plain ints passed straight
	 * through.
	 */
	public static int getMaxLevelRowsNum () {
        return RemoteConfigManger.getInstance().getMaxLevelRowsNum();
    }

    public static int getPauseStrategy () {
    	return RemoteConfigManger.getInstance().getPauseStrategy();
	}

	public static int getAutoDestroyTimeout () {
    	return RemoteConfigManger.getInstance().getAutoDestroyTimeout();
	}

	public static int getStonesQuantity () {
		return RemoteConfigManger.getInstance().getStonesQuantity();
	}

	public static boolean getBrickBreakerBallSpeedGetFaster () {
    	return RemoteConfigManger.getInstance().getBrickBreakerBallSpeedGetFaster();
	}

	public static int getBrickBreakerScheduleBallGetFaster () {
    	return RemoteConfigManger.getInstance().getBrickBreakerScheduleBallGetFaster();
	}

	public static boolean isEaseMechanismActive() {
		// The ease mechanism switch and its loss threshold and two boolean options are each
		// fetched by a separate call.
		return RemoteConfigManger.getInstance().isEaseMechanismActive();
	}

	public static int getLoosesBeforeEase() {
		return RemoteConfigManger.getInstance().getLoosesBeforeEase();
	}

	public static boolean isEaseMechanismColorsDecreasing() {
		return RemoteConfigManger.getInstance().isEaseMechanismColorsDecreasing();
	}

	public static boolean isEaseMechanismBestColor() {
		return RemoteConfigManger.getInstance().isEaseMechanismBestColor();
	}

	/**
	 * Controller values for streaks, missions, daily bonus and quests come back as Strings.
	 */
	public static String getJoltStreakActiveController() {
		return RemoteConfigManger.getInstance().getJoltStreakActiveController();
	}

	public static String getMissionsActiveController() {
		return RemoteConfigManger.getInstance().getMissionsActiveController();
	}

	public static int getSaveLevelMaxSwitchUsage() {
		return RemoteConfigManger.getInstance().getSaveLevelMaxSwitchUsage();
	}

	/**
	 * The save-level flag, switch-usage cap and coin amount are separate reads of related
	 * settings.
	 */
	public static boolean isSaveLevelActive() {
		return RemoteConfigManger.getInstance().isSaveLevelActive();
	}

	public static int getSaveLevelCoinsAmount() {
		return RemoteConfigManger.getInstance().getSaveLevelCoinsAmount();
	}

	public static String getDailyBonusActiveController() {
		return RemoteConfigManger.getInstance().getDailyBonusActiveController();
	}

	public static String getQuestActiveController() {
		return RemoteConfigManger.getInstance().getQuestActiveController();
	}

	/**
	 * Mode and segment of the super booster are Strings, unlike the boolean and int super booster
	 * getters above.
	 */
	public static String getSuperBoosterMode() {
		return RemoteConfigManger.getInstance().getSuperBoosterMode();
	}

	public static String getSuperBoosterSegment() {
		return RemoteConfigManger.getInstance().getSuperBoosterSegment();
	}

	public static int getBombMaxCount() {
		return RemoteConfigManger.getInstance().getBombMaxCount();
	}

	public static int getFireballMaxCount() {
		return RemoteConfigManger.getInstance().getFireballMaxCount();
	}

	public static boolean isChallengeModeActive() {
		return RemoteConfigManger.getInstance().isChallengeModeActive();
	}

	public static String getEaseMechanismV2Config() {
		return RemoteConfigManger.getInstance().getEaseMechanismV2Config();
	}

	public static boolean isGotAnswerFromRemote() {
		// Returns the manager's valuesMapIsValid result, so "got an answer" here means only that
		// the manager reports its values map as valid.
		return RemoteConfigManger.getInstance().valuesMapIsValid();
	}
	public static boolean isAnzuAdsActive() {
		return RemoteConfigManger.getInstance().isAnzuAdsActive();
	}

	public static int getVidVideoPerLevel() {
		return RemoteConfigManger.getInstance().getVidVideoPerLevel();
	}

	public static int getMinLevelCooldownInt() {
		return RemoteConfigManger.getInstance().getMinLevelCooldownInt();
	}

	public static int getLevelToShowDailyBonusVideo() {
		return RemoteConfigManger.getInstance().getLevelToShowDailyBonusVideo();
	}

	public static String getDynamicAbcTestingLevelSet() {
		return RemoteConfigManger.getInstance().getDynamicAbcTestingLevelSet();
	}

	public static boolean isRemoveAdsPurchaseActive () {
		return RemoteConfigManger.getInstance().isRemoveAdsPurchaseActive();
	}

	public static String getRemoveAdsPurchaseType () {
		return RemoteConfigManger.getInstance().getRemoveAdsPurchaseType();
	}

	public static int getUserABCategory () {
		// Calls a static method on RemoteConfigManger instead of going through getInstance().
		return RemoteConfigManger.getUserABCategory();
	}

	/**
	 * Each one-line getter from here on forwards to the manager method of the same or similar name
	 * and returns its value unchanged.
	 */
	public static boolean isOfflineGiftsFromRemoteConfig() { return RemoteConfigManger.getInstance().isOfflineGiftsFromRemoteConfig(); }

	public static boolean isRvScaleActiveFromRemoteConfig() { return RemoteConfigManger.getInstance().isRvScaleActiveFromRemoteConfig(); }

	public static int rvScaleShowOnEveryXWins() { return RemoteConfigManger.getInstance().rvScaleShowOnEveryXWins(); }

	public static String getRvScaleRmSegment() { return RemoteConfigManger.getInstance().getRvScaleRmSegment(); }

	public static boolean shouldShowInterstitialOnExit() { return RemoteConfigManger.getInstance().shouldShowInterstitialOnExit(); }

	//Special consecutive
	public static String getGroupForSpecialConsecOOM() { return RemoteConfigManger.getInstance().getGroupForSpecialConsecOOM(); }
	/**
	 * Pairs with getGroupForSpecialConsecOOM above: the group String and the active flag are read
	 * separately.
	 */
	public static boolean isConsecutiveOOMSpecialActiveFromFB() { return RemoteConfigManger.getInstance().isConsecutiveOOMSpecialActiveFromFB(); }

	//Start game RanVid
	public static boolean isShowRvOnStartGameActiveRM() {
		boolean isRvOnStartGame = RemoteConfigManger.getInstance().isShowRvOnStartGameActiveRM();
		// %b prints the boolean as true or false inside the brackets, for example "Answer is
		// [true]", under the fireball_on_start tag, and the same value is then returned.
		Logger.logmsg("fireball_on_start", "Java got a question - is fire ball on start active? Answer is [%b]", isRvOnStartGame);
		return isRvOnStartGame;
	}

	/**
	 * The per-session count and the minimum level for RV on start are separate ints; together with
	 * the flag above they take three manager calls.
	 */
	public static int getNoOfTimesToShowRVonStartEachSession() {
		return RemoteConfigManger.getInstance().getNoOfTimesToShowRVonStartEachSession();
	}

	public static boolean shouldShowStaticInterstitial() {
		return RemoteConfigManger.getInstance().shouldShowStaticInterstitial();
	}

	public static int getMinLevelToShowRVonStartEachSession() {
		return RemoteConfigManger.getInstance().getMinLevelToShowRVonStartEachSession();
	}

	/**
	 * The unlimited boosters time, video count, minimum shots and minimum losses are passed
	 * through without validation, and the active flag comes from its own call below.
	 */
	public static int getUnLimitedBoostersTime() {
		return RemoteConfigManger.getInstance().getUnLimitedBoostersTime();
	}

	public static int getUnLimitedBoostersVideoCount() {
		return RemoteConfigManger.getInstance().getUnLimitedBoostersVideoCount();
	}

	public static int getUnLimitedBoostersMinShotsUsed() {
		return RemoteConfigManger.getInstance().getUnLimitedBoostersMinShotsUsed();
	}

	public static int getUnLimitedBoostersMinLoosesInLevel() {
		return RemoteConfigManger.getInstance().getUnLimitedBoostersMinLoosesInLevel();
	}

	public static boolean getIsUnLimitedBoostersActive() {
		return RemoteConfigManger.getInstance().getIsUnLimitedBoostersActive();
	}

	/// Bubble Quest
	public static boolean isBubbleQuestActiveInFB() { return RemoteConfigManger.getInstance().isBubbleQuestActiveInFB(); }

	/// Bubble Hero
	public static boolean isBubbleHeroActiveInFB() { return RemoteConfigManger.getInstance().isBubbleHeroActiveInFB(); }

	///Share btn
	public static boolean isShareButtonActiveRC() { return RemoteConfigManger.getInstance().isShareButtonActiveRC(); }
	/**
	 * The daily limit and coin reward for sharing are independent of the active flag and are
	 * returned even when that flag is false.
	 */
	public static int getShareButtonDailyLimitRC() { return RemoteConfigManger.getInstance().getShareButtonDailyLimitRC(); }
	public static int getNumberOfCoinsToRewardShareRC() { return RemoteConfigManger.getInstance().getNumberOfCoinsToRewardShareRC(); }

	//Undo feature
	public static int getUndoFeatureAmount() { return RemoteConfigManger.getInstance().getUndoFeatureAmount(); }

	//Inactive user inters
	public static boolean getInactiveUserInter(){return RemoteConfigManger.getInstance().getInactiveUserInter();}
	public static int getInactiveUserInterSessionLimit(){ return RemoteConfigManger.getInstance().getInactiveUserInterSessionLimit(); }

	//Survey btn
	public static boolean isServeyButtonActive() { return RemoteConfigManger.getInstance().isServeyButtonActive(); }

	//Inter on/off on load game
	public static boolean shouldShowInterstitialOnStart() { return RemoteConfigManger.getInstance().isInterstitialOnStartActive(); }

	/**
	 * Every holiday challenge value, the active switch included, is a String, so even the flag has
	 * to be interpreted by the caller.
	 */
	public static String getIsHolidayChallengeActive(){ return RemoteConfigManger.getInstance().getIsHolidayChallengeActive(); }
	public static String getHolidayChallengeMinRew1(){ return RemoteConfigManger.getInstance().getHolidayChallengeMinRew1(); }
	public static String getHolidayChallengeMinRew2(){ return RemoteConfigManger.getInstance().getHolidayChallengeMinRew2(); }
	public static String getHolidayChallengeMinRew3(){ return RemoteConfigManger.getInstance().getHolidayChallengeMinRew3(); }
	public static String getHolidayChallengeMaxRew1(){ return RemoteConfigManger.getInstance().getHolidayChallengeMaxRew1(); }
	public static String getHolidayChallengeMaxRew2(){ return RemoteConfigManger.getInstance().getHolidayChallengeMaxRew2(); }
	public static String getHolidayChallengeMaxRew3(){ return RemoteConfigManger.getInstance().getHolidayChallengeMaxRew3(); }
	public static String getHolidayChallengeItemsToCollect(){ return RemoteConfigManger.getInstance().getHolidayChallengeItemsToCollect(); }

	//ANR Handler
	public static int getAnrHandlerType(){ return ANRhandler.isActive ? RemoteConfigManger.getInstance().getAnrHandlerType() : 0; }

	//Memory boss
	public static boolean getIsMemoryBossActive(){ return RemoteConfigManger.getInstance().getIsMemoryBossActive(); }

	// OOM bundle
	public static boolean getOOMBundleActive(){ return RemoteConfigManger.getInstance().getOOMBundleActive(); }
	/**
	 * The OOM bundle minimum level, coin cap and cooldown in levels are plain ints, read
	 * separately from the active flag above.
	 */
	public static int getOOMBundleMinLevel(){ return RemoteConfigManger.getInstance().getOOMBundleMinLevel(); }
	public static int getOOMBundleMaxCoins(){ return RemoteConfigManger.getInstance().getOOMBundleMaxCoins(); }
	public static int getOOMBundleLevelsCooldown(){ return RemoteConfigManger.getInstance().getOOMBundleLevelsCooldown(); }

	/**
	 * Forwards directly to the manager method of the same name and returns its boolean.
	 */
	public static boolean showInterAfterLevelFinishPop(){ return RemoteConfigManger.getInstance().showInterAfterLevelFinishPop(); }

	// Ads
	public static boolean isLoadingInterOnMagicTimeActive(){ return RemoteConfigManger.getInstance().isLoadingInterOnMagicTimeActive(); }

	//Other
	public static boolean getFasterBallSpeed(){ return RemoteConfigManger.getInstance().getFasterBallSpeed(); }

	//Endless
	public static boolean getEndlessOutOfMovesPopup(){ return RemoteConfigManger.getInstance().getEndlessOutOfMovesPopup(); }

	//Offline-ads
	public static boolean offlineAdsActiveFireBase(){ return RemoteConfigManger.getInstance().offlineAdsActive(); }

	//Reorder levels
	public static boolean isReorderLevels(){ return RemoteConfigManger.getInstance().isReorderLevels(); }

}
