package app.push.oppo;

import app.chat.client.lib.push.PushMessageHelper;

import g.l.a.d.f_2;

import java.util.List;

/**
 * Only b(int, String) does anything. Every other callback is left empty and its arguments are
 * dropped.
 */
public class OppoPushCallback implements g.l.a.c.b_2 {

    public final OppoPushProvider provider;

    public OppoPushCallback(OppoPushProvider provider) {
        this.provider = provider;
    }

    @Override
    public void b(int code, String id) {
        // The id is stored only when code is 0. Any other code leaves the earlier token unchanged.
        if (code == 0) {
            PushMessageHelper.updateToken(id);
        }
    }

    @Override
    public void a(int i, List<f_2> list) {

    }

    @Override
    public void b(int i, List<f_2> list) {

    }

    @Override
    public void c(int i, List<f_2> list) {

    }

    @Override
    public void d(int i, List<f_2> list) {

    }

    @Override
    public void e(int i, List<f_2> list) {

    }

    @Override
    public void f(int i, List<f_2> list) {

    }

    @Override
    public void g(int i, List<f_2> list) {

    }

    @Override
    public void h(int i, List<f_2> list) {

    }

    @Override
    public void i(int i, List<f_2> list) {

    }

    @Override
    public void a(int i, String s) {

    }

    @Override
    public void a(int i) {

    }

    @Override
    public void b(int i, int i1) {

    }

    @Override
    public void a(int i, int i1) {

    }
}
