package app.recipes.ui;

import java.io.IOException;
import java.net.URL;

public final class FetchUrlText6 extends gc.h_2 implements mc.p_2 {
    public final URL url;

    public FetchUrlText6(URL url, ec.d_2 completion) {
        super(2, completion);
        this.url = url;
    }

    @Override
    public final ec.d_2 create(Object obj, ec.d_2 completion) {
        return new FetchUrlText6(this.url, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchUrlText6) create((wc.c0_2) obj, (ec.d_2) obj2)).invokeSuspend(ac.v_2.a);
    }

    /**
     * Three outcomes: the body decoded with uc.a_2.a, null when url is null, or ac.v_2.a when
     * reading throws IOException, so callers cannot treat the result as always a String.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        kb.w_2.M(result);
        try {
            URL url = this.url;
            return url != null ? new String(com.bumptech.glide.f_2.A(url), uc.a_2.a) : null;
        } catch (IOException e) {
            return ac.v_2.a;
        }
    }
}
