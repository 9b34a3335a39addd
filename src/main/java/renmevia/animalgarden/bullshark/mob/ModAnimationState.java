package renmevia.animalgarden.bullshark.mob;

import net.minecraft.world.entity.AnimationState;

//Animation state that also remembers its start tick, so the elapsed time can be computed from the current game tick.
public class ModAnimationState extends AnimationState {

    /**
     * A sentinel that marks the animation as stopped; elapsed time measured from it becomes huge,
     * so a stopped animation always counts as ended.
     */
    private static final int STOPPED = Integer.MIN_VALUE;
    private int startTick = STOPPED;

    public void start(int tick) {
        super.start(tick);
        this.startTick = tick;
    }

    public void stop() {
        super.stop();
        this.startTick = STOPPED;
    }

    public void fastForward(int ticks, float speed) {
        super.fastForward(ticks, speed);
        if (this.isStarted()) {
            // Moves the remembered start back by ticks times speed; for example 10 ticks at speed
            // 2 shifts it 20 ticks earlier, so elapsed time stays in step with the base class.
            this.startTick -= (int)(ticks * speed);
        }
    }

    public long getTimeInMillis(float tick) {
        float delta = tick - this.startTick;
        // One tick is 50 ms; 30 ticks after the start gives 1500 ms.
        return (long)(delta * 50f);
    }


}
