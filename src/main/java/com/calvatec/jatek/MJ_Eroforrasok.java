/*
 * Defines integer ids for sounds, shop items and goals, plus two loading steps. betoltesInditasa
 * sets the log level and loads four fonts synchronously. It then queues the "jump" atlas and,
 * except on iOS, one click, two music tracks and three sounds for asynchronous loading.
 * betoltesVege must follow the end of those loads, since it initializes the atlas, sounds and
 * fonts they produce. It then stores sixteen button styles in gs under string keys and initializes
 * b.rf and b.fb when they are set.
 */
package com.calvatec.jatek;

import com.calvatec.motor.rendszer.Beallitasok;
import com.calvatec.motor.rendszer.Eroforrasok;
import com.calvatec.motor.ui.GombStilus;

public class MJ_Eroforrasok extends Eroforrasok {

	/**
	 * These are sound ids: betoltesInditasa registers sounds under them and getHang looks them up.
	 * Id 2, the button click, has no constant.
	 */
	public static final int HANG_CSILINGELES=1;
	public static final int HANG_JATEKZENE=3;
	public static final int HANG_MENUZENE=4;
	public static final int HANG_BOOM=5;	
	
	public static final int HANG_VILLAM=6;
	public static final int HANG_KIJELOL=7;
	public static final int HANG_VILLAMHOSSZU=8;
	public static final int HANG_CSATT=9;
	public static final int HANG_W1=10;
	public static final int HANG_W2=11;
	public static final int HANG_W3=12;
	public static final int HANG_OMLAS1=13;
	public static final int HANG_OMLAS2=14;
	public static final int HANG_FREEZE=15;
	public static final int HANG_PAJZS=16;
	public static final int HANG_ERME_BEGYUJTES=17;
	public static final int HANG_SZAMOLAS=18;
	public static final int HANG_CSILLAGBEERKEZES=19;
	public static final int HANG_RIADO=20;
	public static final int HANG_OSSZEHUZASVEGE=21;
	public static final int HANG_BECSUSZAS=22;
	public static final int HANG_GYOZELEM=23;
	public static final int HANG_KUKAC_LEGYAK1=24;
	public static final int HANG_KUKAC_LEGYAK2=25;
	public static final int HANG_KUKAC_LEGYAK3=26;
	public static final int HANG_KUKAC_OLDALROL=27;
	public static final int HANG_DINAMIT=28;
	public static final int HANG_POWERUP=29;	
	
	public static final int HANG_RANK_ELER=30;	
	public static final int HANG_HERO1=31;
	public static final int HANG_HERO2=32;
	public static final int HANG_HERO3=33;
	public static final int HANG_HERO4=34;
	public static final int HANG_HERO5=35;
	public static final int HANG_HERO6=36;
	public static final int HANG_HERO7=37;
	public static final int HANG_HERO8=38;
	public static final int HANG_HERO9=39;
	public static final int HANG_HERO10=40;
	public static final int HANG_HERO11=41;
	public static final int HANG_HERO12=42;
	public static final int HANG_HERO13=43;
	
	public static final int HANG_ACHIEVEMENT=44;
	public static final int HANG_GYORSKUKACERKEZIK=45;
	public static final int HANG_BOX=46;
	public static final int HANG_SIKERES_PALYAVEG=47;
	public static final int HANG_SIKERTELEN_PALYAVEG=48;
	public static final int HANG_AIRSTRIKE=49;
	public static final int HANG_AGYU=50;
	public static final int HANG_MADCOW1=51;
	public static final int HANG_MADCOW2=52;
	
	public static final int HANG_HOLYBOMB=53;
	public static final int HANG_10JEWEL=54;
	
	/**
	 * Ids 100 to 102 stand apart from 1 to 54; HANG_MEGHAL, 101, is one of the sounds
	 * betoltesInditasa queues.
	 */
	public static final int HANG_MEGHAL=101;
	public static final int HANG_GEPPITYO=100;
	public static final int HANG_GEPPITYO_EGYLOVES=102;
	
	
	/**
	 * Shop item ids run without gaps from 1 to 38 and reuse values of the sound ids, so an id's
	 * meaning depends on where it is used.
	 */
	public static final int BOLT_HATRAVET=1;
	public static final int BOLT_BEESO_BOMBA=2;
	public static final int BOLT_LASSITO_5MP=3;
	public static final int BOLT_CSAPATOK_FELPUKKASZTASA=4;	
	public static final int BOLT_PAJZS=5;
	public static final int BOLT_FAGYASZTO5MP=6;
	public static final int BOLT_HAZUPDATE=7;
	public static final int BOLT_FAGYASZTO_UPDATE=8;
	public static final int BOLT_PAJZS_UPDATE=9;
	public static final int BOLT_CMP=10;
	public static final int BOLT_CSP=11;
	public static final int BOLT_CUP=12;
	public static final int BOLT_DA=13;
	public static final int BOLT_BS=14;
	public static final int BOLT_MS=15;
	public static final int BOLT_HS=16;
	public static final int BOLT_LD=17;
	public static final int BOLT_LP=18;
	public static final int BOLT_UL=19;
	public static final int BOLT_LMJ=20;
	public static final int BOLT_LRM1=21;
	public static final int BOLT_HAZUPDATE2=22;
	public static final int BOLT_BEESO_BOMBA_UPDATE=23;
	
	public static final int BOLT_PIROS_SZIN_1=24;
	public static final int BOLT_PIROS_SZIN_2=25;
	public static final int BOLT_FEHER_SZIN_1=26;
	public static final int BOLT_FEHER_SZIN_2=27;
	public static final int BOLT_SARGA_SZIN_1=28;
	public static final int BOLT_SARGA_SZIN_2=29;
	public static final int BOLT_LILA_SZIN_1=30;
	public static final int BOLT_LILA_SZIN_2=31;
	
	public static final int BOLT_LFDP=32;
	public static final int BOLT_AGYU=33;
	public static final int BOLT_MADCOW=34;
	public static final int BOLT_BOX=35;	
	public static final int BOLT_HOLYBOMB=36;
	public static final int BOLT_AIRSTRIKE=37;	
	public static final int BOLT_LRIO=38;
	
	/**
	 * Goal ids run from 101 to 124 in groups by name suffix; 101 and 102 equal HANG_MEGHAL and
	 * HANG_GEPPITYO_EGYLOVES.
	 */
	public static final int CEL_Z10_Z=101;
	public static final int CEL_Z100_Z=102;
	public static final int CEL_Z500_Z=103;
	
	public static final int CEL_Z10_K=104;
	public static final int CEL_Z100_K=105;
	public static final int CEL_Z500_K=106;
	
	public static final int CEL_Z10_N=107;
	public static final int CEL_Z100_N=108;
	public static final int CEL_Z500_N=109;
	
	public static final int CEL_Z10_L=110;
	public static final int CEL_Z100_L=111;
	public static final int CEL_Z500_L=112;
	
	public static final int CEL_OK_5=113;
	public static final int CEL_OK_10=114;
	public static final int CEL_OK_15=115;
	public static final int CEL_OK_20=116;
	
	public static final int CEL_U_10D=117;
	public static final int CEL_U_10B=118;
	public static final int CEL_U_10S=119;
	public static final int CEL_U_10F=120;

	public static final int CEL_CC_100=121;
	public static final int CEL_CC_500=122;
	public static final int CEL_CC_1000=123;
	public static final int CEL_CC_5000=124;


	
	@Override
	public void betoltesInditasa() {
		
		Beallitasok b=Beallitasok.getInstance();
		
		b.l.setLogolasSzintje(90);
		
		// Fonts load synchronously and are ready on return, while the atlas and sounds below are
		// only queued.
		b.bm.betuBetolteseSyncRGBA4444("sg_sarga_kicsi","sg_yellow_ansi_3");		
		b.bm.betuBetolteseSyncRGBA4444("ad_white_48","ad_white_48");		
		b.bm.betuBetolteseSyncRGBA4444("ad_white_72","ad_white_72");		
		b.bm.betuBetolteseSyncRGBA4444("sg_white_90","sg_white_90");	
		
		// The name "jump" must match the one betoltesVege initializes with
		// betoltottAtlaszInicializalasa.
		b.tm.atlaszBetolteseAsync("jump");
		
		// On iOS no sound is queued, so ids 2 and 22, the music ids, HANG_MEGHAL and
		// HANG_SIKERES_PALYAVEG are registered only on other platforms.
		if (b.platform!=Beallitasok.IOS)
		{
			// The first argument is the id later passed to getHang: 2 is the click and 22 the jump
			// (JumpSpine.HANGID_UGRAS).
			b.hm.hangBetolteseAsync(2, 1, "sound/click1.ogg", true);
			// MJ.eb10 loads HANG_JATEKZENE and HANG_MENUZENE as sound groups and plays the menu
			// track on loop.
			b.hm.zeneBetolteseAsync(HANG_MENUZENE, 1, "sound/menuMusic.ogg", true);		
			b.hm.zeneBetolteseAsync(HANG_JATEKZENE, 1, "sound/gameMusic.ogg", true);
			
			b.hm.hangBetolteseAsync(22, 1, "sound/jump.ogg", true);
			b.hm.hangBetolteseAsync(HANG_MEGHAL, 1, "sound/dying.ogg", false);		
			b.hm.hangBetolteseAsync(HANG_SIKERES_PALYAVEG, 1, "sound/victory.ogg", false);
		}
		
		
	}

	/**
	 * Initialization comes first because every style below reads texture regions and sound id 2.
	 */
	@Override
	public void betoltesVege() {		
		Beallitasok b=Beallitasok.getInstance();
		
		// Initializes the atlas queued under "jump" in betoltesInditasa, ahead of the
		// getTexturaRegio calls below.
		b.tm.betoltottAtlaszInicializalasa("jump");
		
		// Sounds are initialized here, before the styles below look up id 2.
		b.hm.betoltottHangokInicializalasa();
		b.bm.betoltottBetukInicializalasa();
		
		b.ad.getAdattarolo("kodolatlan");
		
				
		// Each style passes sound 2 and one texture region twice. The region name can differ from
		// the key: for example, "unlock" uses "btnKey" and "restart" uses "btnBigRepeat".
		gs.put("stat", new GombStilus(b.hm.getHang(2), b.tm.getTexturaRegio("btnStat"), b.tm.getTexturaRegio("btnStat")));
		gs.put("noads", new GombStilus(b.hm.getHang(2), b.tm.getTexturaRegio("btnNoAds"), b.tm.getTexturaRegio("btnNoAds")));		
		gs.put("help", new GombStilus(b.hm.getHang(2), b.tm.getTexturaRegio("btnHelp"), b.tm.getTexturaRegio("btnHelp")));						
		gs.put("back", new GombStilus(b.hm.getHang(2), b.tm.getTexturaRegio("btnBack"), b.tm.getTexturaRegio("btnBack")));
		gs.put("unlock", new GombStilus(b.hm.getHang(2), b.tm.getTexturaRegio("btnKey"), b.tm.getTexturaRegio("btnKey")));
		gs.put("next", new GombStilus(b.hm.getHang(2), b.tm.getTexturaRegio("btnBigNext"), b.tm.getTexturaRegio("btnBigNext")));		
		gs.put("restart", new GombStilus(b.hm.getHang(2), b.tm.getTexturaRegio("btnBigRepeat"), b.tm.getTexturaRegio("btnBigRepeat")));
		gs.put("fb", new GombStilus(b.hm.getHang(2), b.tm.getTexturaRegio("btnFb"), b.tm.getTexturaRegio("btnFb")));
		
		gs.put("gotit", new GombStilus(b.hm.getHang(2), b.tm.getTexturaRegio("btnGotIt"), b.tm.getTexturaRegio("btnGotIt")));		
		gs.put("more", new GombStilus(b.hm.getHang(2), b.tm.getTexturaRegio("btnMore"), b.tm.getTexturaRegio("btnMore")));
		gs.put("rate", new GombStilus(b.hm.getHang(2), b.tm.getTexturaRegio("btnRate"), b.tm.getTexturaRegio("btnRate")));
		gs.put("rate2", new GombStilus(b.hm.getHang(2), b.tm.getTexturaRegio("btnRate2"), b.tm.getTexturaRegio("btnRate2")));
		gs.put("close", new GombStilus(b.hm.getHang(2), b.tm.getTexturaRegio("btnClose"), b.tm.getTexturaRegio("btnClose")));		
		gs.put("share", new GombStilus(b.hm.getHang(2), b.tm.getTexturaRegio("btnShare"), b.tm.getTexturaRegio("btnShare")));
		gs.put("leaderboard", new GombStilus(b.hm.getHang(2), b.tm.getTexturaRegio("btnLeaderBoard"), b.tm.getTexturaRegio("btnLeaderBoard")));
		gs.put("achievement", new GombStilus(b.hm.getHang(2), b.tm.getTexturaRegio("btnAchievements"), b.tm.getTexturaRegio("btnAchievements")));
		
		
		// b.rf and b.fb are each initialized only when non-null. b.fb holds the FBKapcsolat that
		// MJ.create copied in, so it is null when none was passed.
		if (b.rf!=null)
			b.rf.inicializalas2();
		
		if (b.fb!=null)
		{
			b.fb.inicializalas();
			// jovairas is set after inicializalas, so 100 replaces any value that call leaves.
			b.fb.jovairas=100;
		}
		
	}

}
