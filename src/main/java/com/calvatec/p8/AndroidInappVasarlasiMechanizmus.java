/*
 * Connects the shop's items to the Android in-app billing helper. inicializalas gathers every
 * BoltElemAdat whose vm is an InappVasarlasiMechanizmus into inappElemek and starts IabHelper
 * setup. If setup succeeds, it sets inicializalt and queries the inventory: owned tipus 1 items go
 * into megvettElemek, store prices are copied into arString, and pending tipus 2 purchases are
 * consumed. vasarol runs a purchase flow whose callback records or consumes the purchase, and
 * restore re-queries owned items on the application's handler. Every billing callback reads and
 * writes inappElemek and megvettElemek, and inappHelper exists only after inicializalas, so that
 * method must run before vasarol or restore.
 */
package com.calvatec.p8;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.utils.Base64Coder;
import com.iaputil.IabHelper;
import com.iaputil.IabResult;
import com.iaputil.Inventory;
import com.iaputil.Purchase;
import com.calvatec.motor.adattarolas.EgyszeruKodoltAdattarolo;
import com.calvatec.motor.bolt.BoltElemAdat;
import com.calvatec.motor.bolt.BoltUI;
import com.calvatec.motor.bolt.InappVasarlasiMechanizmus;
import com.calvatec.motor.rendszer.Beallitasok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AndroidInappVasarlasiMechanizmus extends InappVasarlasiMechanizmus {
	
	IabHelper inappHelper;
	AndroidApplication application;
	/**
	 * Items billed through this mechanism, filled by inicializalas and addBoltElemAdat; every
	 * callback looks items up here by comparing SKUs with azonosito.
	 */
	ArrayList<BoltElemAdat> inappElemek;
	/**
	 * Permanent (tipus 1) items known to be owned; isMegvasarolt answers from membership in this
	 * list.
	 */
	ArrayList<BoltElemAdat> megvettElemek;
	Beallitasok beallitasok;
	/**
	 * Set only when billing setup reports success; isMegvasarolt and restore test it.
	 */
	boolean inicializalt = false;
	
	public AndroidInappVasarlasiMechanizmus(AndroidApplication application) {
		this.application = application;
		inappElemek = new ArrayList<BoltElemAdat>();
		megvettElemek = new ArrayList<BoltElemAdat>();
		beallitasok = Beallitasok.getInstance();
	}
	
	/**
	 * Purchase results arrive later through billing callbacks rather than through the return value
	 * of vasarol.
	 */
	@Override
	public boolean isAsync() {
		return true;
	}

	@Override
	public void inicializalas() {
		if(beallitasok.boltok != null && beallitasok.boltok.boltok != null) {
			for(Map.Entry<String, BoltUI> bolt : beallitasok.boltok.boltok.entrySet()) {
				String azonosito = bolt.getKey();
				BoltUI bui = bolt.getValue();
				for(int i = 0;i < bui.elemek.elemek.size();i++) {
					// Only items whose vm is an InappVasarlasiMechanizmus are collected; other
					// shop items are skipped.
					if(bui.elemek.elemek.get(i).ea.vm instanceof InappVasarlasiMechanizmus) {
						inappElemek.add(bui.elemek.elemek.get(i).ea);
					}
				}
			}
		}
		inappHelper = new IabHelper(application, EgyszeruKodoltAdattarolo.decodeErtekMindenKlienshez(
		")S/9Rw7M;Mzk.MMgkdGm[k]-ryavqG,yRP(ix[3_SFPk2dg5VWoHdd0dE3BhHdU5WACd8weMNMDkshh-=D5h!d)5FWtdElVU!)TGJj,I7;u-(,ymhiCH(wV[/9t9rwZjkw.IRykMi4B[L3AVR4,tzP]!LhwmV8I=vJJGJG?qSc2[D}ikN)VjMARa3caqeF.a[d=HlaIB7}U75G)K4e/C.{vaRZ0_i[IV9CPHxUUUUwvWP6.S(M!hq7I(QvCBDPl(P0)}Pyvhil{Id9C320!_Q{{-=g=43iJ;g=woyF{mEJ-:SZBKBMZc;txVg-CdJ4V[gH-eA72DMgGyVGB,-c8dl7)q-k8PyJO5f+-0PZ28I=yE;*i)ISw)=GpkUE5(?A[6!6f0)qdy?!+AlIVlz,wS(CQuDZhJwQ?-)eSURyTo]mOMbNvqJVB:qda0T=BVtoI{kYED03]Jz,MERN.)yByGo,b[4YfMO-vDayMKhaM(v0=SpcEygo?PG)Z;]B/)-._dqYAmvtFYFua0EPD:cA?{y.ChADJ;d*T,,.;E]6Sv[9TE9Wd5gjBKauS}JgHxb+W=7cQGNiqPawJWzlRE,UhVJyrwjdFvrW;gQMIYy_U-N!S65xy.?[hhIyS.vUuSuS+jdg8Q;7gEzSN4b8.57S?dO+/)!nM={:APVmR-J!4eGDQZxcGya4hQj{!,sYjDf0a:x0oyGJj7ecH{rMbjfKDmtl_VVCJU3{4tsWPeo7EZG:{V-7xqfKjmkGLmFn.VyIftlu3W54;5JMi+ydI5ddFkacv(a="));
		inappHelper.enableDebugLogging(true);
		inappHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			
			@Override
			public void onIabSetupFinished(IabResult result) {
				// On a failed setup nothing further runs and inicializalt stays false, so
				// isMegvasarolt returns 0 or the stored te value.
				if(result.isSuccess()) {
					inicializalt = true;
					try {
						// The SKU list, with the true argument, asks the query for item details as
						// well, which supply the prices read below.
						List<String> idk = new ArrayList<String>();
						for(int i = 0;i < inappElemek.size();i++) {
							idk.add(inappElemek.get(i).azonosito);
						}
						inappHelper.queryInventoryAsync(true,idk, new IabHelper.QueryInventoryFinishedListener() {
							
							@Override
							public void onQueryInventoryFinished(IabResult result,
									Inventory inventory) {
								if(!result.isFailure()) {
									// tipus 1: permanent item, kept as owned
									for(int i = 0;i < inappElemek.size();i++) {
										if(inventory.hasPurchase(inappElemek.get(i).azonosito)) {
											if(inappElemek.get(i).tipus == 1) {
												// An owned permanent item is recorded,
												// re-initialised and refreshed, and its callback (if
												// any) is told the purchase succeeded.
												megvettElemek.add(inappElemek.get(i));
												inappElemek.get(i).inicializalas(false);
												inappElemek.get(i).frissit();
												if(inappElemek.get(i).callback != null) {
													inappElemek.get(i).callback.sikeresVasarlas();
												}
											}
										}
									}
									// tipus 2: consumable item, pending purchases are consumed
									List<Purchase> consumalosdi = new ArrayList<Purchase>();
									for(int i = 0;i < inappElemek.size();i++) {
										Purchase p = inventory.getPurchase(inappElemek.get(i).azonosito);
										// When the store returned details for the SKU, its
										// formatted price replaces arString and the item's be view
										// (if any) is refreshed to show it.
										if(inventory.getSkuDetails(inappElemek.get(i).azonosito) != null) {
											inappElemek.get(i).arString = inventory.getSkuDetails(inappElemek.get(i).azonosito).getPrice();
											if(inappElemek.get(i).be != null) {
												inappElemek.get(i).be.frissit();
											}
										}
										// A tipus 2 purchase still present in the inventory has
										// not been consumed yet; all of them are collected so one
										// consumeAsync call handles them together.
										if(inappElemek.get(i).tipus == 2) {
											if(p != null) {
												consumalosdi.add(p);
											}
										}
									}
								
									// consumeAsync is called only when at least one pending
									// consumable was found.
									if(consumalosdi.size() > 0) {
										inappHelper.consumeAsync(consumalosdi, new IabHelper.OnConsumeMultiFinishedListener() {
											
											@Override
											public void onConsumeMultiFinished(
													List<Purchase> purchases,
													List<IabResult> results) {
												// purchases and results are read at the same index,
												// so each result belongs to its purchase; only a
												// successful consume credits the item whose
												// azonosito equals that SKU.
												for(int i = 0;i < results.size();i++) {
													if(results.get(i).isSuccess()) {
														for(int k = 0;k < inappElemek.size();k++) {
															if(purchases.get(i).getSku().equals(inappElemek.get(k).azonosito)) {
																inappElemek.get(k).sikeresVasarlas();
															}
														}
													}
												}
											}
										});
									}
								}
							}
						});
					}catch(Exception e) {
						System.out.println(e);
					}
				}
			}
		});
	}

	/**
	 * Starts the store purchase flow and always returns false; the outcome reaches the item later
	 * through sikeresVasarlas or sikertelenVasarlas.
	 */
	@Override
	public boolean vasarol(final BoltElemAdat elem) {
		// Random request code from 0 to 10000 inclusive, handed to launchPurchaseFlow with this
		// flow.
		int requestCode = (int)Math.round(Math.random()*10000);
		try {
			// fbuid stays empty unless a Facebook user is logged in, in which case it becomes
			// uid#nev; it is sent Base64-encoded after a fixed prefix as the flow's last argument.
			String fbuid = "";
			if(beallitasok.fb != null) {
				if(beallitasok.fb.belepve) {
					fbuid = Beallitasok.getInstance().fb.felhasznalo.uid+"#"+Beallitasok.getInstance().fb.felhasznalo.nev;
				}
			}
			System.out.println(application);
			System.out.println(elem.azonosito);
			System.out.println(requestCode);
			System.out.println(Base64Coder.encodeString("MJ_FDS_Purchase:"+fbuid));
			inappHelper.launchPurchaseFlow(application, elem.azonosito, requestCode, new IabHelper.OnIabPurchaseFinishedListener() {
				
				@Override
				public void onIabPurchaseFinished(IabResult result, Purchase info) {
					System.out.println("ITT");
					if(result.isFailure()) {
						elem.sikertelenVasarlas();
					} else {
						if(elem.tipus == 1) {
							// The contains check keeps a permanent item from being listed twice in
							// megvettElemek.
							if(!megvettElemek.contains(elem)) {
								megvettElemek.add(elem);
							}
							elem.sikeresVasarlas();
						} else if(elem.tipus == 2) {
							// A consumable is credited only after its consume succeeds and the
							// consumed SKU matches this item.
							inappHelper.consumeAsync(info, new IabHelper.OnConsumeFinishedListener() {
								
								@Override
								public void onConsumeFinished(Purchase purchase, IabResult result) {
									if(result.isSuccess()) {
										if(purchase.getSku().equals(elem.azonosito)) {
											elem.sikeresVasarlas();
										}
									}
								}
							});
						}
					}
				}
			}, Base64Coder.encodeString("MJ_FDS_Purchase:"+fbuid));
		}catch(Exception e) {
			// Any exception while launching, for example inappHelper still being null before
			// inicializalas, is reported to the item as a failed purchase.
			System.out.println(e);
			elem.sikertelenVasarlas();
		}
		return false;
	}

	/**
	 * Once setup has succeeded, an ordinary item gives 1 or 0 from megvettElemek; an item with
	 * inappDbLeker set always gives its stored te.ertek; before setup an ordinary item gives 0.
	 */
	@Override
	public int isMegvasarolt(BoltElemAdat elem) {
		if(inicializalt && !elem.inappDbLeker) {
			return megvettElemek.contains(elem) ? 1 : 0;
		} else {
			if(elem.inappDbLeker) {
				return elem.te.ertek;
			} else {
				return 0;
			}
		}
	}

	/**
	 * Does nothing until setup has succeeded; otherwise posts an inventory query to
	 * application.handler that, like the start-up query, records owned tipus 1 items, refreshes
	 * them and fires their callbacks, without touching prices or consumables.
	 */
	@Override
	public void restore() {
		if(inicializalt) {
			application.handler.post(new Runnable() {
				
				@Override
				public void run() {
					try {
						inappHelper.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener() {

							@Override
							public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
								if(!result.isFailure()) {
									String mElemek = "";
									for(int i = 0;i < inappElemek.size();i++) {
										if(inventory.hasPurchase(inappElemek.get(i).azonosito)) {
											if(inappElemek.get(i).tipus == 1) {
												mElemek += inappElemek.get(i).megnevezes+"\n";
												megvettElemek.add(inappElemek.get(i));
												inappElemek.get(i).inicializalas(false);
												inappElemek.get(i).frissit();
												if(inappElemek.get(i).callback != null) {
													inappElemek.get(i).callback.sikeresVasarlas();
												}
											}
										}
									}
								}
							}
						});
					}catch(Exception e) {
						
					}
				}
			});
		}
	}
	
	/**
	 * An item added after start-up is missing from the start-up inventory query, but restore and
	 * purchase callbacks still find it.
	 */
	@Override
	public void addBoltElemAdat(BoltElemAdat bea) {
		inappElemek.add(bea);
	}

	/**
	 * Prices are shown; they come from arString, which the inventory query fills.
	 */
	@Override
	public boolean mutatAr() {
		return true;
	}

}
