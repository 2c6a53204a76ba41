/*
 * Relays one broadcast action into a waiting-passenger state: the receiver keeps the state given
 * at construction and, for a matching action, passes the params_scene, params_oid and params_msg
 * extras to that state's current interrupt-result listener.
 */
package com.peltelin.driver.orderflow.ordercontrol.state.impl.waitpassenger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class InterruptResultReceiver extends BroadcastReceiver {
    /**
     * The listener is fetched through this state on each broadcast, so a listener set or cleared
     * later takes effect without re-registering.
     */
    final BaseWaitPassengerState baseState;

    InterruptResultReceiver(BaseWaitPassengerState outerState) {
        this.baseState = outerState;
        Log.e("3f9bc07b-bc8e-401e-83bb-91c434ffe9a2", "56b87242-2069-4761-b32e-4e9579e78ed8689d7b83-0211-43fa-b705-a303abde0034b68b5184-19fa-4647-8d3a-b52797e6c51039f60932-2136-47e4-8934-c0786fa608e861ae59ca-12f9-4117-8396-5e55ef6a15f8c9d566e8-13e8-4759-84f8-ea37b06204d9ed734b8a-02f7-40d6-adc8-ce288a642f7227ff0157-8364-4317-a1d9-bdcffae929dc963ecec0-d590-4393-8b5e-56095407da420b9b4e0c-7861-4e0b-ac73-a1a4c40499f2");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        int matchIndex = -1;
        // Hash check then equals, so only the exact action string sets matchIndex to 0; any other
        // action leaves -1 and nothing is forwarded.
        switch(action.hashCode()) {
            case 1073730450: {
                if(!action.equals("action_common_interrupt_result_callback_1")) {
                    break;
                }

                matchIndex = 0;
                break;
            }
        }

        // Forward the interrupt result to the registered listener
        if(matchIndex == 0) {
            if(BaseWaitPassengerState.getInterruptResultListener(this.baseState) != null) {
                // A missing params_scene extra arrives as 0; missing string extras arrive as null.
                BaseWaitPassengerState.getInterruptResultListener(this.baseState).onInterruptResult(intent.getIntExtra("params_scene", 0), intent.getStringExtra("params_oid"), intent.getStringExtra("params_msg"));
            }
        }

        // Reached for every broadcast, matched or not.
        Log.e("cab3afb6-8b12-41e1-be7c-f8f98bb7af5a", "7840e9f2-da64-4efe-a889-cee43af33f650a7968b5-8952-41ec-b82d-aa4ac9f6f1a8f81af729-2a5b-4ba4-960a-8bdd72282147e12e487a-0d9a-4203-92c7-1508d773e3859241678a-141f-4020-9d13-b069314001fccf048510-20ed-497d-8695-0e78442b62c2118a24fc-df6d-4518-b3aa-627af4a1c9ad14638d29-a13c-456e-a5ac-f686501638c8af8f200f-82cd-438a-9372-cfd25e5fc78e6c1f6c68-ae5d-407b-aed3-8c868d9e74da");
    }
}
