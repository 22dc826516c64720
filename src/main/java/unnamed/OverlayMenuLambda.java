package unnamed;

import android.content.Context;

import com.zenveria.app.global.R;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The fullscreen video's menu (LambdaDispatcher case 15, moved here unchanged): given the page
 * video's current speed, it shows the speed row and "open in player" under the overlay's more
 * button.
 */
public final class OverlayMenuLambda implements Function1<Object, Object> {
    public final Object first;
    public final Object second;

    public OverlayMenuLambda(PlayerGestureOverlay gestureOverlay, AppBridge appBridge) {
        this.first = gestureOverlay;
        this.second = appBridge;
    }

    @Override
    public final Object invoke(Object obj) {
        PlayerGestureOverlay gestureOverlay = ( PlayerGestureOverlay ) first;
        AppBridge appBridge = ( AppBridge ) second;
        float selectedSpeed = ( Float ) obj;

        Context ctx1 = gestureOverlay.getContext ();
        String speedLabel;
        // The cast truncates, so the two values are equal only for whole speeds. 2.0 shows
        // as "2", and 1.5 stays "1.5".
        int asInt = ( int ) selectedSpeed;
        if ( selectedSpeed == asInt )
            speedLabel = String.valueOf ( asInt );
        else
            speedLabel = String.valueOf ( selectedSpeed );
        String speedText = ctx1.getString ( R.string.player_speed_value , speedLabel );
        speedText.getClass ();
        String openPlayerText = gestureOverlay.getContext ().getString ( R.string.fullscreen_open_player );
        openPlayerText.getClass ();
        PlayerMenuItem[] objects = new PlayerMenuItem[]{new PlayerMenuItem ( R.drawable.ic_speed , speedText , false , new SpeedClickListener ( gestureOverlay , selectedSpeed , ( byte ) 0 ) ), new PlayerMenuItem ( R.drawable.ic_menu_media , openPlayerText , false , new OpenPlayerClickListener ( appBridge , gestureOverlay , ( byte ) 4 ) )};

        PlayerMenuPopup.show ( gestureOverlay.moreButton , Arrays.asList ( objects ) ).setOnDismissListener ( new DismissListener ( gestureOverlay , ( byte ) 0 ) );
        return Unit.INSTANCE;
    }
}
