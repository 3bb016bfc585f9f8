package app.player.flow;

public final class CastStateListenerImpl implements ep.p0_2.b_2 {
    public final Object target;

    public CastStateListenerImpl(Object target) {
        this.target = target;
    }

    @Override
    public final Object c() {
        return ((ep.q0_2) this.target).E0();
    }



}
