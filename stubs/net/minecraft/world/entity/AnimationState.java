// Stand-in for Minecraft's AnimationState.
package net.minecraft.world.entity;

import java.util.function.Consumer;

public class AnimationState {
	private static final long STOPPED = Long.MAX_VALUE;
	private long lastTime = STOPPED;
	private long accumulatedTime;

	public void start(int tickCount) {
		lastTime = tickCount * 50L;
		accumulatedTime = 0;
	}

	public void stop() { lastTime = STOPPED; }
	public boolean isStarted() { return lastTime != STOPPED; }

	public void ifStarted(Consumer<AnimationState> action) {
		if (isStarted()) { action.accept(this); }
	}

	public void updateTime(float ageInTicks, float speed) {
		if (isStarted()) {
			long now = (long) Math.floor(ageInTicks * 50.0F);
			accumulatedTime += (long) ((now - lastTime) * speed);
			lastTime = now;
		}
	}

	public void fastForward(int ticks, float speed) {
		if (isStarted()) { accumulatedTime += (long) (ticks * 50.0F * speed); }
	}

	public long getAccumulatedTime() { return accumulatedTime; }
}
