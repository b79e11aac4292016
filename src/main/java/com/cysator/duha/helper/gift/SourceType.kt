// Kind of animation file a gift is played from.
package com.cysator.duha.helper.gift

enum class SourceType { SVGA, WEBP }
