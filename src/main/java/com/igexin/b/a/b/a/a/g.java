package com.igexin.b.a.b.a.a;

import com.igexin.b.a.c.a;

/**
 * Callback that forwards connect/receive events to its owning connection
 */
class g implements com.igexin.b.a.b.a.a.a.c {
	final d a_4;

	g(d outer) {
		this.a_4 = outer;
	}

	@Override
	public void a(com.igexin.b.a.b.e message) {
		this.a_4.o.sendEmptyMessage(3);
	}

	@Override
	public void a(Exception ex) {
		a.b(d.e_2 + "|w ex = " + ex.toString());
		this.a_4.b();
	}

	@Override
	public void a(k message) {
		d.access$3600(this.a_4, message);

	}
}
