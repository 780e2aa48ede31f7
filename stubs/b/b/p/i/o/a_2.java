// Stand-in for appcompat's MenuView.ItemView: a row that shows one menu item.
package b.b.p.i.o;

import b.b.p.i.j_2;

public interface a_2 {
    /** initialize */
    void a(j_2 item, int menuType);
}
