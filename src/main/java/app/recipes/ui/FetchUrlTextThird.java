package app.recipes.ui;

import java.io.IOException;
import java.net.URL;

public final class FetchUrlTextThird extends gc.h_2 implements mc.p_2 {
    public final URL url;

    public FetchUrlTextThird(URL url, ec.d_2 completion) {
        super(2, completion);
        this.url = url;
    }

    @Override
    public final ec.d_2 create(Object obj, ec.d_2 completion) {
        return new FetchUrlTextThird(this.url, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchUrlTextThird) create((wc.c0_2) obj, (ec.d_2) obj2)).invokeSuspend(ac.v_2.a);
    }

    /**
     * The returned value is the text, null when no url was given, or ac.v_2.a when reading fails
     * with IOException.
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
