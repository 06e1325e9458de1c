/*
 * Platform services contract: a network check, and opening rating, leaderboard, social page,
 * other-games and website views.
 */
package com.calvatec.motor.kulsohivatkozasok;

public interface KulsoHivatkozasokInterfesz {

	public boolean vanNet();
    public void megnyitMoreGames();
    public void megnyitRateAblak();
    public void megnyitPlayGames(String leaderBoardId);
    public void megnyitFBOldal(String oldalUrl);
    public void megnyitWeboldal(String url);

}
