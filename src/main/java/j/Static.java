/*
 * Keeps one shared list of registered ids and routes an index to a per-class static routine.
 * regClass appends ids to a static Vector that every instance hands to its Stack superclass.
 * cinitclones and clears each map the indexes 0 to 64, 65 cases in all, onto a class and call that
 * class's cinitclone or clears method. Both switches use the same index-to-class table, so index 7
 * reaches Class_an in either one.
 */
package j;

import java.util.Vector;

import lib.Stack;

// Resets the static state of registered classes, selected by index.
public final class Static extends Stack {
	/**
	 * Static, so every Static instance and every regClass call share this one Vector; ids are
	 * boxed as Integer and kept in call order, duplicates included.
	 */
	private static Vector staticvector = new Vector();

	public Static() {
		// Passes the reference to the shared Vector to the Stack constructor, not a snapshot of
		// its current elements.
		super(Static.staticvector);
	}

	/**
	 * Appends without checking for an existing entry, so calling regClass(3) twice leaves two
	 * Integer(3) elements; Vector methods are synchronized, so concurrent registrations do not
	 * interleave inside one append.
	 */
	public static void regClass(int id) {
		staticvector.addElement(new Integer(id));
	}

	/**
	 * The index is a position in the fixed table below, not a value read from the registered
	 * Vector, which this method never touches; each case calls exactly one class and returns.
	 */
	public final void cinitclones(int index) {
		switch (index) {
		case 0:
			Class_dp.cinitclone();
			return;
		case 1:
			Class_es.cinitclone();
			return;
		case 2:
			Class_fj.cinitclone();
			return;
		case 3:
			Class_eb.cinitclone();
			return;
		case 4:
			Class_bj.cinitclone();
			return;
		case 5:
			Class_dk.cinitclone();
			return;
		case 6:
			Class_en.cinitclone();
			return;
		case 7:
			Class_an.cinitclone();
			return;
		case 8:
			Class_fv.cinitclone();
			return;
		case 9:
			Class_fo.cinitclone();
			return;
		case 10:
			Class_eg.cinitclone();
			return;
		case 11:
			Class_cw.cinitclone();
			return;
		case 12:
			Class_ct.cinitclone();
			return;
		case 13:
			Class_fq.cinitclone();
			return;
		case 14:
			Class_ft.cinitclone();
			return;
		case 15:
			Class_cr.cinitclone();
			return;
		case 16:
			Class_ga.cinitclone();
			return;
		case 17:
			Class_dn.cinitclone();
			return;
		case 18:
			Class_ev.cinitclone();
			return;
		case 19:
			Class_bl.cinitclone();
			return;
		case 20:
			Class_fe.cinitclone();
			return;
		case 21:
			Class_db.cinitclone();
			return;
		case 22:
			Class_ep.cinitclone();
			return;
		case 23:
			Class_fg.cinitclone();
			return;
		case 24:
			Class_bg.cinitclone();
			return;
		case 25:
			Class_cu.cinitclone();
			return;
		case 26:
			Class_ge.cinitclone();
			return;
		case 27:
			Class_cv.cinitclone();
			return;
		case 28:
			Class_dx.cinitclone();
			return;
		case 29:
			Class_dr.cinitclone();
			return;
		case 30:
			Class_dw.cinitclone();
			return;
		case 31:
			Class_dt.cinitclone();
			return;
		case 32:
			Class_fi.cinitclone();
			return;
		case 33:
			Class_eo.cinitclone();
			return;
		case 34:
			Class_er.cinitclone();
			return;
		case 35:
			Class_cy.cinitclone();
			return;
		case 36:
			Class_fk.cinitclone();
			return;
		case 37:
			Class_dv.cinitclone();
			return;
		case 38:
			Class_aj.cinitclone();
			return;
		case 39:
			Class_du.cinitclone();
			return;
		case 40:
			Class_cz.cinitclone();
			return;
		case 41:
			Class_fp.cinitclone();
			return;
		case 42:
			Class_ey.cinitclone();
			return;
		case 43:
			Class_ea.cinitclone();
			return;
		case 44:
			Class_de.cinitclone();
			return;
		case 45:
			Class_bu.cinitclone();
			return;
		case 46:
			Class_ew.cinitclone();
			return;
		case 47:
			Class_af.cinitclone();
			return;
		case 48:
			Class_ff.cinitclone();
			return;
		case 49:
			Class_et.cinitclone();
			return;
		case 50:
			Class_bi.cinitclone();
			return;
		case 51:
			Class_dq.cinitclone();
			return;
		case 52:
			Class_fd.cinitclone();
			return;
		case 53:
			Class_cs.cinitclone();
			return;
		case 54:
			Class_cg.cinitclone();
			return;
		case 55:
			Class_do.cinitclone();
			return;
		case 56:
			Class_fr.cinitclone();
			return;
		case 57:
			Class_bs.cinitclone();
			return;
		case 58:
			Class_dg.cinitclone();
			return;
		case 59:
			Class_ez.cinitclone();
			return;
		case 60:
			Class_ef.cinitclone();
			return;
		case 61:
			Class_cn.cinitclone();
			return;
		case 62:
			Class_ed.cinitclone();
			return;
		case 63:
			Class_ee.cinitclone();
			return;
		case 64:
			Class_ec.cinitclone();
			return;
		// Negative indexes and anything above 64 are ignored silently rather than rejected, so a
		// bad index produces no call and no error.
		default:
			return;
		}
	}

	/**
	 * Uses the same index-to-class order as cinitclones; adding, removing or reordering a case in
	 * one switch without the other makes the same index reach different classes.
	 */
	public final void clears(int index) {
		switch (index) {
		case 0:
			Class_dp.clears();
			return;
		case 1:
			Class_es.clears();
			return;
		case 2:
			Class_fj.clears();
			return;
		case 3:
			Class_eb.clears();
			return;
		case 4:
			Class_bj.clears();
			return;
		case 5:
			Class_dk.clears();
			return;
		case 6:
			Class_en.clears();
			return;
		case 7:
			Class_an.clears();
			return;
		case 8:
			Class_fv.clears();
			return;
		case 9:
			Class_fo.clears();
			return;
		case 10:
			Class_eg.clears();
			return;
		case 11:
			Class_cw.clears();
			return;
		case 12:
			Class_ct.clears();
			return;
		case 13:
			Class_fq.clears();
			return;
		case 14:
			Class_ft.clears();
			return;
		case 15:
			Class_cr.clears();
			return;
		case 16:
			Class_ga.clears();
			return;
		case 17:
			Class_dn.clears();
			return;
		case 18:
			Class_ev.clears();
			return;
		case 19:
			Class_bl.clears();
			return;
		case 20:
			Class_fe.clears();
			return;
		case 21:
			Class_db.clears();
			return;
		case 22:
			Class_ep.clears();
			return;
		case 23:
			Class_fg.clears();
			return;
		case 24:
			Class_bg.clears();
			return;
		case 25:
			Class_cu.clears();
			return;
		case 26:
			Class_ge.clears();
			return;
		case 27:
			Class_cv.clears();
			return;
		case 28:
			Class_dx.clears();
			return;
		case 29:
			Class_dr.clears();
			return;
		case 30:
			Class_dw.clears();
			return;
		case 31:
			Class_dt.clears();
			return;
		case 32:
			Class_fi.clears();
			return;
		case 33:
			Class_eo.clears();
			return;
		case 34:
			Class_er.clears();
			return;
		case 35:
			Class_cy.clears();
			return;
		case 36:
			Class_fk.clears();
			return;
		case 37:
			Class_dv.clears();
			return;
		case 38:
			Class_aj.clears();
			return;
		case 39:
			Class_du.clears();
			return;
		case 40:
			Class_cz.clears();
			return;
		case 41:
			Class_fp.clears();
			return;
		case 42:
			Class_ey.clears();
			return;
		case 43:
			Class_ea.clears();
			return;
		case 44:
			Class_de.clears();
			return;
		case 45:
			Class_bu.clears();
			return;
		case 46:
			Class_ew.clears();
			return;
		case 47:
			Class_af.clears();
			return;
		case 48:
			Class_ff.clears();
			return;
		case 49:
			Class_et.clears();
			return;
		case 50:
			Class_bi.clears();
			return;
		case 51:
			Class_dq.clears();
			return;
		case 52:
			Class_fd.clears();
			return;
		case 53:
			Class_cs.clears();
			return;
		case 54:
			Class_cg.clears();
			return;
		case 55:
			Class_do.clears();
			return;
		case 56:
			Class_fr.clears();
			return;
		case 57:
			Class_bs.clears();
			return;
		case 58:
			Class_dg.clears();
			return;
		case 59:
			Class_ez.clears();
			return;
		case 60:
			Class_ef.clears();
			return;
		case 61:
			Class_cn.clears();
			return;
		case 62:
			Class_ed.clears();
			return;
		case 63:
			Class_ee.clears();
			return;
		case 64:
			Class_ec.clears();
			return;
		// Out-of-range indexes do nothing here too.
		default:
			return;
		}
	}
}
