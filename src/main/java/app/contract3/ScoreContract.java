/*
 * Declares the view and presenter sides of a rating screen: the presenter validates a chosen score
 * and hands the ids and score back to the view's getScore.
 */
package app.contract3;

import android.content.Intent;

public interface ScoreContract {
    interface View2{
        void initActionBar();
        void initListener();
        void setScore(int score);
        void showMsg(String msg);
        void setTvCreateVisible(int visible);
        void getScore(String userId, String cid, String roomId, String infoId, int scoreindex);
    }

    interface Presenter{
        void initData(Intent getIntent);
        void submitScore();
        void onScoreChanged(float scoreindex);
    }
}
