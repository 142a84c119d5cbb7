/*
 * A view model that runs a timed price-guessing game over products fetched through GtpDao.
 * loadGame fetches the products, prefetches their images with Picasso and starts the first round.
 * Digits typed through numberClicked and deleteClicked build a price string capped at the
 * product's gap count, and onClickNextProduct records the answer and moves to the next product. A
 * 100 ms ticker drives startTimer, which counts down and ends the round with a zero answer when
 * time runs out. Most changes go through refreshState, which maps the shared flags and counters to
 * a GameState and, past the fifth product, stops the ticker and posts the results.
 */
package pl.com.ralmetra.centauros.gtp.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.squareup.picasso.Picasso
import javax.inject.Inject
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.GtpDao
import pl.com.ralmetra.centauros.gtp.model.GtpGameStartResponse
import pl.com.ralmetra.centauros.gtp.model.GtpResultBody
import timber.log.Timber

class GtpGameViewModel @Inject constructor(
    val gtpDao: GtpDao
) : RalmetraViewModel() {

    lateinit var gameId: String
    var tutorial = false
    private var gameStarted = false
    private var resultSent = false

    private val _viewStateLiveData = MutableLiveData<GameState>(GameState.ReadyToStart)
    val viewStateLiveData: LiveData<GameState> = _viewStateLiveData

    private var price: String = ""
    private var priceLength = 3
    private var time = 15
    private var timeLeft = 15
    private var gameStartTime: Long = 0
    private var gameEndTime: Long = 0
    private var currentProductNumber = -1

    private var productList: List<GtpGameStartResponse.Product> = emptyList()
    private val gtpResultBodyList = arrayListOf<GtpResultBody>()

    /**
     * Created when the object is built and read by the startTimer loop launched in init;
     * restartTimer swaps it for a new one.
     */
    var tickerChannel: ReceiveChannel<Unit> = ticker(delayMillis = 100, initialDelayMillis = 0)

    fun loadGame(gameId: String, tutorial: Boolean) {
        this.gameId = gameId
        this.tutorial = tutorial

        viewModelScope.launch {
            val response = try {
                gtpDao.getGame(gameId, tutorial).body()
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
            // A failed request, a null body or an empty product list all end in Error, and no
            // round is started.
            if (response?.productList?.isNotEmpty() == true) {
                response.productList.forEach {
                    // fetch only warms Picasso's cache, so later image loads for these products
                    // don't wait on the network.
                    Picasso.get()
                        .load(ImageUtils.fixUrl(it.image))
                        .fetch()
                }
                // Seconds per round, used by startRound to set gameEndTime.
                time = response.timeToAnswer
                productList = response.productList
                startGame()
            } else {
                _viewStateLiveData.value = GameState.Error
            }
        }
    }

    fun numberClicked(number: String) {
        // Digits past the gap count are dropped, so with priceLength 4 a fifth digit leaves "1299"
        // unchanged.
        if (priceLength > price.length) price += number
        refreshState()
    }

    fun deleteClicked() {
        if (price.isNotEmpty()) price = price.take(price.length - 1)
        refreshState()

    }

    fun onClickNextProduct() {
        // While a round runs, its answer is recorded before moving on; after a timeout the round
        // has already been recorded, so the code only advances.
        when (gameStarted) {
            true -> {
                //endRound
                endRound(true)
                //startRound
                startRound()
            }
            false -> {
                startRound()
            }
        }
    }

    private fun startRound() {
        gameStarted = true
        timeLeft = time
        gameStartTime = System.currentTimeMillis()
        gameEndTime = gameStartTime + time * 1000
        // Starts at -1, so the first round uses index 0; past the end of the list getOrNull gives
        // null and priceLength becomes 0.
        currentProductNumber++
        val currentProduct = productList.getOrNull(currentProductNumber)
        priceLength = currentProduct?.gapsAmount ?: 0
        price = ""
        refreshState()
    }

    private fun endRound(answerInTime: Boolean) {
        // The last two entered digits are the decimal part of the price
        val answer = if (answerInTime && priceLength > 0 && price.length == priceLength)
            StringBuilder(price).insert(price.length - 2, ".").toString().toDouble()
        else 0.0

        // Only the first five rounds are recorded, matching the limit refreshState uses to end the
        // game.
        if (currentProductNumber < 5)
            gtpResultBodyList.add(
                GtpResultBody(
                    answer,
                    answerInTime,
                    productList[currentProductNumber].id,
                    System.currentTimeMillis() - gameStartTime
                )
            )


        gameStarted = false
        price = ""

        refreshState()
    }

    private suspend fun startTimer() {
        for (e in tickerChannel) {
            val currentTime = System.currentTimeMillis()
            // Integer division truncates, so 900 ms left gives timeLeft 0 and ends the round
            // before gameEndTime is reached.
            if (currentTime < gameEndTime && gameStarted) {
                timeLeft = ((gameEndTime - currentTime) / 1000).toInt()
                if (timeLeft <= 0) {
                    endRound(false)
                }
                refreshState()
            } else if (currentTime > gameEndTime && timeLeft > 0 && gameStarted) {
                timeLeft = 0
                refreshState()
                endRound(false)
            }
        }
    }

    private fun refreshState() {
        viewModelScope.launch {
            // After endRound clears gameStarted, a non-positive timeLeft means the round timed out
            // (TimeUp); otherwise the answer was submitted (RoundEnded).
            _viewStateLiveData.value = if (currentProductNumber < 5) {
                when {
                    gameStarted -> GameState.GameStarted(
                        productList,
                        price,
                        priceLength,
                        currentProductNumber,
                        timeLeft,
                        time
                    )
                    !gameStarted && timeLeft <= 0 -> GameState.TimeUp(
                        productList,
                        currentProductNumber,
                        timeLeft,
                        time
                    )
                    !gameStarted && timeLeft > 0 -> GameState.RoundEnded(
                        productList,
                        price,
                        priceLength,
                        currentProductNumber,
                        timeLeft,
                        time
                    )
                    else -> {
                        sendResult()
                        GameState.GameEnded
                    }
                }
            } else {
                // Reached once the sixth round starts (index 5), so the countdown stops and the
                // collected answers are posted.
                tickerChannel.cancel()
                sendResult()
                GameState.GameEnded
            }
        }
    }

    fun startGame() {
        startRound()
    }

    fun restartTimer() {
        viewModelScope.launch {
            // Cancelling the old ticker stops the previous startTimer loop from getting ticks
            // before the new loop begins.
            tickerChannel.cancel()
            tickerChannel = ticker(delayMillis = 100, initialDelayMillis = 0)
            startTimer()
            refreshState()
        }
    }

    private suspend fun sendResult() {
        Timber.i(gtpResultBodyList.toString())
        // Tutorial games never post. resultSent blocks duplicate posts from repeated GameEnded
        // refreshes, and it is cleared again on failure so a later call can retry.
        if (tutorial || resultSent) return
        else {
            resultSent = true
            val response = try {
                gtpDao.postAnswers(gameId, gtpResultBodyList)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
            if (response?.isSuccessful != true) resultSent = false
        }
    }

    init {
        viewModelScope.launch {
            startTimer()
        }
    }


    /**
     * View states published through viewStateLiveData; the round states copy the current counters
     * so the view can draw without reading the view model.
     */
    sealed class GameState {

        class GameStarted(
            val productList: List<GtpGameStartResponse.Product>,
            val enteredPrice: String,
            val maxPriceLength: Int,
            val productNumber: Int,
            val timeLeft: Int,
            val maxTime: Int
        ) : GameState()

        object ReadyToStart : GameState()
        object Loading : GameState()
        object GameEnded : GameState()
        object Error : GameState()

        class RoundEnded(
            val productList: List<GtpGameStartResponse.Product>,
            val enteredPrice: String,
            val maxPriceLength: Int,
            val productNumber: Int,
            val timeLeft: Int,
            val maxTime: Int
        ) : GameState()

        class TimeUp(
            val productList: List<GtpGameStartResponse.Product>,
            val productNumber: Int,
            val timeLeft: Int,
            val maxTime: Int
        ) : GameState()
    }

}
