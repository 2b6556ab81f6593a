/*
 * Sorts tokens from a key-to-token map into six group queues, each token paired with a numeric id.
 * Tokens move to per-group done lists as they are passed to AdCacheManager.preload. Assigning
 * allTokenList fills the queues, and flushPending drains all of them. flushOneOfEach and
 * flushQuinaryAndQuaternary move at most one token per group per call. The pick methods prefer a
 * random already-preloaded token, then the oldest queued one, else an empty string.
 */
package unnamed

class TokenPool private constructor() {
    /**
     * Each key looks up a token in allTokenList, and the matching id travels with that token; g1
     * and g2 have several slots, g3 to g6 one each.
     */
    val keyG1S1 = "g1s1"
    val keyG1S2 = "g1s2"
    val idG1S2 = 1000002
    val keyG1S3 = "g1s3"
    val idG1S3 = 1000003
    val keyG1S4 = "g1s4"
    val idG1S4 = 1000004
    val keyG1S5 = "g1s5"
    val idG1S5 = 1000005
    val keyG2S1 = "g2s1"
    val idG2S1 = 1000011
    val keyG2S2 = "g2s2"
    val idG2S2 = 1000012
    val keyG2S3 = "g2s3"
    val idG2S3 = 1000013
    val keyG3 = "g3"
    val idG3 = 1000021
    val keyG4 = "g4"
    val idG4 = 1000031
    val keyG5 = "g5"
    val idG5 = 1000041
    val keyG6 = "g6"
    val idG6 = 1000051
    val idG1S1 = 1000001

    // Tokens waiting to be handed to the preloader, one list per group
    private val primaryQueue = mutableListOf<Pair<String, Int>>()
    private val secondaryQueue = mutableListOf<Pair<String, Int>>()
    private val tertiaryQueue = mutableListOf<Pair<String, Int>>()
    private val quaternaryQueue = mutableListOf<Pair<String, Int>>()
    private val quinaryQueue = mutableListOf<Pair<String, Int>>()
    private val senaryQueue = mutableListOf<Pair<String, Int>>()
    // Tokens already handed to the preloader, one list per group
    private val primaryDone = mutableListOf<Pair<String, Int>>()
    private val secondaryDone = mutableListOf<Pair<String, Int>>()
    private val tertiaryDone = mutableListOf<Pair<String, Int>>()
    private val quaternaryDone = mutableListOf<Pair<String, Int>>()
    private val quinaryDone = mutableListOf<Pair<String, Int>>()
    private val senaryDone = mutableListOf<Pair<String, Int>>()

    companion object {
        // Reading the holder's field creates the single instance; the private constructor leaves
        // getInstance as the only way to get one.
        private val sInstance: TokenPool = SingletonHolder.sInstance
        fun getInstance(): TokenPool { return sInstance }
    }

    /**
     * Null assignments are ignored and keep the previous map; every non-null assignment appends
     * its tokens again, so assigning the same map twice queues each token twice.
     */
    var allTokenList: Map<String, String>? = null
        set(value) {
            if (value != null) {
                field = value
                distributeEntries(value)
            }
        }

    /**
     * Keys are checked in a fixed order, so g1s1 to g1s5 enter primaryQueue in that order whatever
     * the map's own order, and absent keys add nothing. Example: {g3 to x, g1s2 to a} queues (a,
     * 1000002) in primary and (x, 1000021) in tertiary.
     */
    private fun distributeEntries(map: Map<String, String>?) {
        map?.let {
            it[keyG1S1]?.let { v -> primaryQueue.add(v to idG1S1) }
            it[keyG1S2]?.let { v -> primaryQueue.add(v to idG1S2) }
            it[keyG1S3]?.let { v -> primaryQueue.add(v to idG1S3) }
            it[keyG1S4]?.let { v -> primaryQueue.add(v to idG1S4) }
            it[keyG1S5]?.let { v -> primaryQueue.add(v to idG1S5) }
            it[keyG2S1]?.let { v -> secondaryQueue.add(v to idG2S1) }
            it[keyG2S2]?.let { v -> secondaryQueue.add(v to idG2S2) }
            it[keyG2S3]?.let { v -> secondaryQueue.add(v to idG2S3) }
            it[keyG3]?.let { v -> tertiaryQueue.add(v to idG3) }
            it[keyG4]?.let { v -> quaternaryQueue.add(v to idG4) }
            it[keyG5]?.let { v -> quinaryQueue.add(v to idG5) }
            it[keyG6]?.let { v -> senaryQueue.add(v to idG6) }
        }
    }

    /**
     * Drains the queues in the order primary, secondary, senary, tertiary, quinary, quaternary,
     * calling preload for each token and recording it as done. Each queue is cleared after its
     * loop, since removing inside forEach would make the iterator throw.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun flushPending() {
        primaryQueue.forEach {
            AdCacheManager.getInstance().preload(it.first, it.second)
            primaryDone.add(it)
        }
        primaryQueue.clear()

        secondaryQueue.forEach {
            AdCacheManager.getInstance().preload(it.first, it.second)
            secondaryDone.add(it)
        }
        secondaryQueue.clear()

        senaryQueue.forEach {
            AdCacheManager.getInstance().preload(it.first, it.second)
            senaryDone.add(it)
        }
        senaryQueue.clear()

        tertiaryQueue.forEach {
            AdCacheManager.getInstance().preload(it.first, it.second)
            tertiaryDone.add(it)
        }
        tertiaryQueue.clear()

        quinaryQueue.forEach {
            AdCacheManager.getInstance().preload(it.first, it.second)
            quinaryDone.add(it)
        }
        quinaryQueue.clear()

        quaternaryQueue.forEach {
            AdCacheManager.getInstance().preload(it.first, it.second)
            quaternaryDone.add(it)
        }
        quaternaryQueue.clear()
    }

    /**
     * Returns a random preloaded secondary token when any exist; with three done entries, (0 until
     * 3).random() picks index 0, 1 or 2. Otherwise it returns the oldest queued token without
     * preloading it, or an empty string when both lists are empty.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun pickSecondaryToken(): String {
        if (secondaryDone.size > 0) {
            return secondaryDone[(0 until secondaryDone.size).random()].first
        } else if (secondaryQueue.size > 0) {
            return secondaryQueue[0].first
        }
        return ""
    }

    /**
     * Same preference as pickSecondaryToken, applied to the tertiary lists.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun pickTertiaryToken(): String {
        if (tertiaryDone.size > 0) {
            return tertiaryDone[(0 until tertiaryDone.size).random()].first
        } else if (tertiaryQueue.size > 0) {
            return tertiaryQueue[0].first
        }
        return ""
    }

    /**
     * Same preference as pickSecondaryToken, applied to the quaternary lists.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun pickQuaternaryToken(): String {
        if (quaternaryDone.size > 0) {
            return quaternaryDone[(0 until quaternaryDone.size).random()].first
        } else if (quaternaryQueue.size > 0) {
            return quaternaryQueue[0].first
        }
        return ""
    }

    /**
     * Same preference as pickSecondaryToken, applied to the quinary lists.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun pickQuinaryToken(): String {
        if (quinaryDone.size > 0) {
            return quinaryDone[(0 until quinaryDone.size).random()].first
        } else if (quinaryQueue.size > 0) {
            return quinaryQueue[0].first
        }
        return ""
    }

    /**
     * Same preference as pickSecondaryToken, applied to the senary lists.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun pickSenaryToken(): String {
        if (senaryDone.size > 0) {
            return senaryDone[(0 until senaryDone.size).random()].first
        } else if (senaryQueue.size > 0) {
            return senaryQueue[0].first
        }
        return ""
    }

    /**
     * Moves the oldest token, if any, from each of the primary, secondary, senary and tertiary
     * queues. The size checks guard removeFirst, which throws on an empty list. The quinary and
     * quaternary queues are left to flushQuinaryAndQuaternary.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun flushOneOfEach() {
        if (primaryQueue.size > 0) {
            primaryQueue.removeFirst().let {
                AdCacheManager.getInstance().preload(it.first, it.second)
                primaryDone.add(it)
            }
        }
        if (secondaryQueue.size > 0) {
            secondaryQueue.removeFirst().let {
                AdCacheManager.getInstance().preload(it.first, it.second)
                secondaryDone.add(it)
            }
        }
        if (senaryQueue.size > 0) {
            senaryQueue.removeFirst().let {
                AdCacheManager.getInstance().preload(it.first, it.second)
                senaryDone.add(it)
            }
        }
        if (tertiaryQueue.size > 0) {
            tertiaryQueue.removeFirst().let {
                AdCacheManager.getInstance().preload(it.first, it.second)
                tertiaryDone.add(it)
            }
        }
    }

    /**
     * Moves at most one token, the oldest, from the quinary queue and then from the quaternary
     * queue.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun flushQuinaryAndQuaternary() {
        if (quinaryQueue.size > 0) {
            quinaryQueue.removeFirst().let {
                AdCacheManager.getInstance().preload(it.first, it.second)
                quinaryDone.add(it)
            }
        }
        if (quaternaryQueue.size > 0) {
            quaternaryQueue.removeFirst().let {
                AdCacheManager.getInstance().preload(it.first, it.second)
                quaternaryDone.add(it)
            }
        }
    }

    /**
     * Applies the same rule as the other pick methods to the primary lists, written as one if-else
     * expression.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun pickPrimaryToken(): String {
        return if (primaryDone.size > 0) {
            primaryDone[(0 until primaryDone.size).random()].first
        } else if (primaryQueue.size > 0) {
            primaryQueue[0].first
        } else {
            ""
        }
    }

    /**
     * Holds the single instance, created when this holder is first referenced.
     */
    private object SingletonHolder {
        val sInstance = TokenPool()
    }
}
