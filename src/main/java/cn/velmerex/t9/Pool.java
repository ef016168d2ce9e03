package cn.velmerex.t9;

final class Pool<T> {
	private final Object[] mPool;

	private int mPoolSize;

	private final Object mLock = new Object();

	/**
	 * 创建一个size获得pool
	 * 
	 * @param maxPoolSize
	 *            最大pool大小
	 */
	public Pool(int maxPoolSize) {
		if (maxPoolSize <= 0) {
			throw new IllegalArgumentException("The max pool size must be > 0");
		}
		mPool = new Object[maxPoolSize];
	}

	public T acquire() {
		synchronized (mLock) {
			if (mPoolSize > 0) {
				final int lastPooledIndex = mPoolSize - 1;
				@SuppressWarnings("unchecked")
				T instance = (T) mPool[lastPooledIndex];
				mPool[lastPooledIndex] = null;
				mPoolSize--;
				return instance;
			}
			return null;
		}
	}

	/**
	 * Release a pooled instance.
	 * 
	 * @param instance
	 *            The instance to return to the pool.
	 * @return True if the instance was pooled.
	 * @throws IllegalStateException
	 *             If the instance is already in the pool.
	 */
	public boolean release(T instance) {
		synchronized (mLock) {
			if (isInPool(instance)) {
				throw new IllegalStateException("Already in the pool!");
			}
			if (mPoolSize < mPool.length) {
				mPool[mPoolSize] = instance;
				mPoolSize++;
				return true;
			}
			return false;
		}
	}

	private boolean isInPool(T instance) {
		for (int i = 0; i < mPoolSize; i++) {
			if (mPool[i] == instance) {
				return true;
			}
		}
		return false;
	}
}
