package lib.player.casting

import tj.y_2
import vj.l_2
import vj.r_2
import app.network.h0_2

interface IpsService {

	@l_2("/i/set")
	fun setIp(
		@r_2("i") serverIpPort: String,
	): y_2<h0_2>

}
