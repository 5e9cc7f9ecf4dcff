package app.login.carrier;

public class CustomViewSetting {

    /**
     * Returns a fixed string that never reflects instance state.
     */
    @Override
    public String toString() {
        return "CLCustomViewSetting{marginLeft=0, marginRight=0, marginTop=0, marginBottom=0, width=-1, height=-1, verticalRule=10, horizontalRule=14, isFinish=false, type=false, view=null, shanYanCustomInterface=null}";
    }
}
