/*
 * Robolectric tests of b. The first expects runnables given to b.a().a(Runnable) to run in the
 * order given, all on one thread other than the test's. The second expects a runnable that another
 * thread queues just as tasks.isEmpty() first answers true still to run.
 */
package com.alipay.serial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SerialQueueTest {
	@Test
	public void runsTasksInOrderOnOneBackgroundThread() throws Exception {
		final List<Integer> order = new ArrayList<Integer>();
		final List<Thread> threads = new ArrayList<Thread>();
		// Every task waits on queued, so none can finish before all three are handed over; the
		// order recorded then comes from the queue, not from timing.
		final CountDownLatch queued = new CountDownLatch(1);
		// done counts down once per task, so the await below returns true only after all three
		// ran.
		final CountDownLatch done = new CountDownLatch(3);
		for (int i = 0; i < 3; i++) {
			final int task = i;
			b.a().a(new Runnable() {
				@Override
				public void run() {
					try {
						queued.await();
					} catch (InterruptedException e) {
					}
					// The tasks write from another thread, so the writes to both lists are guarded
					// by one lock.
					synchronized (order) {
						order.add(task);
						threads.add(Thread.currentThread());
					}
					done.countDown();
				}
			});
		}
		queued.countDown();
		// The five-second bound makes a task that never runs fail the test instead of hanging it.
		assertTrue(done.await(5, TimeUnit.SECONDS));
		assertEquals("[0, 1, 2]", order.toString());
		// The first task must run off the test thread, and tasks 1 and 2 must run on that same
		// thread.
		assertNotSame(Thread.currentThread(), threads.get(0));
		assertEquals(threads.get(0), threads.get(1));
		assertEquals(threads.get(0), threads.get(2));
	}

	@Test
	public void runsATaskQueuedJustAsTheWorkerFindsTheQueueEmpty() throws Exception {
		final b queue = new b();
		final CountDownLatch ran = new CountDownLatch(1);
		// Replaces tasks with a LinkedList whose first empty answer is delayed: it starts a thread
		// that queues one more runnable, then sleeps before returning true.
		queue.tasks = new LinkedList() {
			boolean queuedLate;

			@Override
			public boolean isEmpty() {
				boolean empty = super.isEmpty();
				// queuedLate limits this to the first empty answer; later checks answer without
				// delay.
				if (empty && !queuedLate) {
					queuedLate = true;
					new Thread() {
						@Override
						public void run() {
							queue.a(new Runnable() {
								@Override
								public void run() {
									ran.countDown();
								}
							});
						}
					}.start();
					try {
						// The 200 ms sleep gives the other thread time to call queue.a before
						// isEmpty returns true, which is the window under test.
						Thread.sleep(200);
					} catch (InterruptedException e) {
					}
				}
				return empty;
			}
		};
		queue.a(new Runnable() {
			@Override
			public void run() {
			}
		});
		// Passes only if the late runnable ran and counted ran down within five seconds.
		assertTrue(ran.await(5, TimeUnit.SECONDS));
	}
}
