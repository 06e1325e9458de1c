#!/usr/bin/python3
# Writes the placeholder assets into src/main/assets: the "jump" atlas (720/), the four fonts (copies of
# lsans-15 from the gdx 1.11.0 jar in ~/.m2), the sounds (sox) and the two Spine skeletons.
# Not part of the build; run by hand: /usr/bin/python3 tools/eroforrasok.py
# Needs Debian's python3-pil, fonts-dejavu-core and sox.
# Each atlas region is one solid shape in its own colour; only the buttons carry a word, as the code
# draws no text over any of them. Things shown side by side differ in colour.
import json, os, subprocess, zipfile
from PIL import Image, ImageDraw, ImageFont

GYOKER = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'assets')
BETU = '/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf'
GOMB, FEHER, SZURKE, BARNA, KOVES = (30, 90, 168), (255, 255, 255), (110, 110, 110), (130, 82, 40), (120, 120, 128)
ZOLD, NARANCS, LILA, TURKIZ, PIROS, ARANY, BORDO = (20, 140, 60), (200, 100, 0), (120, 50, 150), (0, 125, 125), \
	(170, 30, 30), (160, 115, 0), (160, 40, 100)

def kep(w, h):
	k = Image.new('RGBA', (w, h), (0, 0, 0, 0))
	return k, ImageDraw.Draw(k)

def felirat(d, w, h, szoveg, szin, meret=48):
	# the largest size up to meret that fits the box with a margin
	while meret > 8:
		f = ImageFont.truetype(BETU, meret)
		b = d.multiline_textbbox((w / 2, h / 2), szoveg, font=f, anchor='mm', align='center')
		if b[2] - b[0] <= w - 16 and b[3] - b[1] <= h - 16:
			break
		meret -= 2
	d.multiline_text((w / 2, h / 2), szoveg, font=f, fill=szin, anchor='mm', align='center')

def teglalap(w, h, szin):
	k, d = kep(w, h)
	d.rectangle((0, 0, w - 1, h - 1), fill=szin)
	return k

def gomb(w, h, szoveg, szin=GOMB):
	k, d = kep(w, h)
	d.rounded_rectangle((2, 2, w - 3, h - 3), radius=min(w, h) // 5, fill=szin)
	felirat(d, w, h, szoveg, FEHER)
	return k

def popup(szin, w=700, h=400):
	k, d = kep(w, h)
	d.rounded_rectangle((0, 0, w - 1, h - 1), radius=40, fill=szin)
	return k

def haromszog(w, h, szin, lefele=False, alap=0):
	# standing alap pixels above the bottom edge, on a transparent base
	k, d = kep(w, h)
	d.polygon([(0, 0), (w - 1, 0), (w / 2, h - 1)] if lefele else [(0, h - 1 - alap), (w - 1, h - 1 - alap), (w / 2, 0)], fill=szin)
	return k

def ikon(szin):
	k, d = kep(300, 300)
	d.ellipse((4, 4, 295, 295), fill=szin)
	return k

def lakat():
	k, d = kep(100, 120)
	d.rounded_rectangle((8, 20, 91, 119), radius=10, fill=(210, 160, 30))
	return k

def felho():
	k, d = kep(200, 90)
	d.ellipse((0, 0, 199, 89), fill=(255, 255, 255))
	return k

regiok = {
	'bg': teglalap(64, 720, (143, 211, 255)), 'bgBottom': teglalap(64, 100, (63, 155, 58)),
	'bgMountain': haromszog(400, 200, (107, 127, 163)), 'szurosPocok': haromszog(90, 150, (220, 30, 30)),
	'cloud01': felho(), 'piros': teglalap(8, 8, (255, 0, 0)), 'zold': teglalap(8, 8, (0, 200, 0)),
	'blackBg': teglalap(8, 8, (0, 0, 0)), 'szurosPocokFelso': haromszog(90, 150, (220, 30, 30), True),
	'signExtraJump': teglalap(60, 80, (250, 215, 0)), 'signFinish': teglalap(80, 120, (255, 140, 0)),
	'btnTapToPlay': gomb(400, 100, 'Tap to play', ZOLD), 'btnSoundOff': gomb(120, 120, 'Sound\noff', SZURKE),
	'btnSoundOn': gomb(120, 120, 'Sound\non', ZOLD), 'btnBigNext': gomb(160, 160, 'Next', ZOLD),
	'btnBigRepeat': gomb(160, 160, 'Restart', NARANCS), 'btnClose': gomb(100, 100, 'Close', PIROS),
	'helpImage': popup((60, 60, 110)), 'popupRate': popup((60, 90, 60)), 'popupShare': popup((100, 65, 45)),
	'popupMenuCaption': teglalap(500, 80, (45, 45, 90)), 'locker': lakat(),
	'iconOk': ikon((20, 150, 60)), 'iconTime': ikon(GOMB), 'iconBest': ikon((200, 140, 0)), 'iconAttempt': ikon(SZURKE),
}
# the code draws no text over any button, so each keeps its word
for nev, szoveg, szin in [('Stat', 'Stat', TURKIZ), ('NoAds', 'No ads', LILA), ('Help', 'Help', GOMB),
		('Back', 'Back', GOMB), ('Key', 'Unlock', LILA), ('Fb', 'FB', GOMB), ('GotIt', 'Got it', ZOLD),
		('More', 'More', NARANCS), ('Rate', 'Rate', BORDO), ('Share', 'Share', TURKIZ),
		('LeaderBoard', 'Leader\nboard', ARANY), ('Achievements', 'Achieve\nments', PIROS)]:
	regiok['btn' + nev] = gomb(120, 120, szoveg, szin)
for resz in ['Left', 'Center', 'Right']:
	regiok['platform' + resz] = teglalap(40, 120, BARNA)
	regiok['platformFloating' + resz] = teglalap(40, 50, BARNA)
	regiok['platformBottom' + resz] = regiok['platformBottom' + resz + 'NoShadow'] = teglalap(40, 40, KOVES)
	# the menu platforms crop the top piece to 1000 * vzoom = 225 pixels
	regiok['00_platform' + resz] = teglalap(40, 225, BARNA)
	regiok['00_platformBottom' + resz] = regiok['platformBottom' + resz]
for nev in ['bg', 'bgBottom', 'bgMountain']:
	regiok['00_' + nev] = regiok[nev]
# the menu puts its spikes 150 * vzoom = 34 pixels below a platform's top, one of them in front of
# Mrs Jump: one low spike on a transparent base, so that she shows above it
regiok['00_szurosPocok'] = haromszog(90, 54, (220, 30, 30), alap=34)
regiok['btnRate2'] = regiok['btnRate']
# one per BackgroundColor of the levels; 258 high so that, scaled 0.8, its top meets the hero's feet.
# The panels, like the popups, are dark enough for the white and yellow fonts
for nev, szin in [('', BARNA), ('green', (40, 115, 45)), ('ice', (60, 125, 170))]:
	regiok[nev + '_levelSelectPlatform'] = teglalap(225, 258, szin)

def atlasz(mappa, nev, regiok, szel):
	# shelf packing, tallest first, 2 pixels of repeated edge around each region (linear filtering)
	# names given the same image share its pixels
	hely, x, y, sor = {}, 0, 0, 0
	for r in sorted(regiok, key=lambda r: (-regiok[r].height, r)):
		w, h = regiok[r].size
		if id(regiok[r]) in hely:
			continue
		if x + w + 4 > szel:
			x, y, sor = 0, y + sor, 0
		hely[id(regiok[r])] = (x + 2, y + 2)
		x, sor = x + w + 4, max(sor, h + 4)
	mag = 1
	while mag < y + sor:
		mag *= 2
	lap = Image.new('RGBA', (szel, mag), (0, 0, 0, 0))
	szoveg = f'\n{nev}.png\nsize: {szel},{mag}\nformat: RGBA8888\nfilter: Linear,Linear\nrepeat: none\n'
	for r in sorted(regiok):
		(rx, ry), (w, h) = hely[id(regiok[r])], regiok[r].size
		for dx in (-2, -1, 1, 2, 0):
			for dy in (-2, -1, 1, 2, 0):
				lap.paste(regiok[r], (rx + dx, ry + dy))
		szoveg += f'{r}\n  rotate: false\n  xy: {rx}, {ry}\n  size: {w}, {h}\n  orig: {w}, {h}\n  offset: 0, 0\n  index: -1\n'
	os.makedirs(mappa, exist_ok=True)
	lap.save(os.path.join(mappa, nev + '.png'), optimize=True)
	open(os.path.join(mappa, nev + '.atlas'), 'w').write(szoveg)

atlasz(os.path.join(GYOKER, '720'), 'jump', regiok, 2048)

# Fonts: lsans-15 under the four names BetuMenedzser loads
jar = zipfile.ZipFile(os.path.expanduser('~/.m2/repository/com/badlogicgames/gdx/gdx/1.11.0/gdx-1.11.0.jar'))
fnt = jar.read('com/badlogic/gdx/utils/lsans-15.fnt').decode()
for nev in ['sg_yellow_ansi_3', 'ad_white_48', 'ad_white_72', 'sg_white_90']:
	open(os.path.join(GYOKER, '720', nev + '.fnt'), 'w').write(fnt.replace('file="lsans-15.png"', f'file="{nev}.png"'))
	open(os.path.join(GYOKER, '720', nev + '.png'), 'wb').write(jar.read('com/badlogic/gdx/utils/lsans-15.png'))

# Sounds: short plain tones
os.makedirs(os.path.join(GYOKER, 'sound'), exist_ok=True)
for nev, hang in [('click1', 'synth 0.05 sine 1000 fade 0 0.05 0.04'), ('jump', 'synth 0.2 sine 400-900'),
		('dying', 'synth 0.6 sine 600-150'), ('victory', 'synth 0.8 square 523-1047 vol 0.5'),
		('menuMusic', 'synth 2 sine 262 tremolo 4'), ('gameMusic', 'synth 2 triangle 196 tremolo 6')]:
	subprocess.run(['sox', '-n', '-r', '22050', '-c', '1', '-C', '0', os.path.join(GYOKER, 'sound', nev + '.ogg')]
		+ hang.split() + ['vol', '0.5'], check=True)

# Spine: one region on one bone. The code loads with scale 0.6, which scales bone, attachment and
# translate values but not the skeleton's width/height: the hero covers x 22..68, y 7..90 of a 90x100 actor.
def spine(nev, szin, animaciok, esemenyek):
	k, d = kep(75, 139)
	d.rounded_rectangle((0, 0, 74, 138), radius=30, fill=szin)
	atlasz(os.path.join(GYOKER, 'spine'), nev, {nev: k}, 128)
	adat = {'skeleton': {'spine': '3.5.51', 'width': 90, 'height': 100}, 'bones': [{'name': 'root'},
		{'name': 'test', 'parent': 'root'}], 'slots': [{'name': 'test', 'bone': 'test', 'attachment': nev}],
		'skins': {'default': {'test': {nev: {'x': 0, 'y': 81, 'width': 75, 'height': 139}}}},
		'events': {e: {} for e in esemenyek}, 'animations': animaciok}
	open(os.path.join(GYOKER, 'spine', nev + '.json'), 'w').write(json.dumps(adat, indent=1))

def anim(tipus, kulcsok, esemeny=None):
	# kulcsok: (time, value) pairs; rotate takes an angle, translate a y
	a = {'bones': {'test': {tipus: [dict(time=t, **({'angle': v} if tipus == 'rotate' else {'x': 0, 'y': v})) for t, v in kulcsok]}}}
	if esemeny:
		a['events'] = [{'time': kulcsok[-1][0], 'name': esemeny}]
	return a

spine('jumpHero', (90, 40, 135), {
	'standing': anim('translate', [(0, 0), (0.5, 6), (1, 0)]),
	'walk': anim('rotate', [(0, 0), (0.2, 8), (0.4, 0), (0.6, -8), (0.8, 0)]),
	'jump': anim('rotate', [(0, 0), (0.3, -20), (0.8, 0)]),
	'Die': anim('rotate', [(0, 0), (0.5, -90)]),
	'levelFinished': anim('translate', [(0, 0), (0.25, 40), (0.5, 0)])}, [])
spine('mrsJump', (225, 85, 155), {
	'standing': anim('translate', [(0, 0), (0.5, 6), (1, 0)], 'standingEnd'),
	'jump': anim('translate', [(0, 0), (0.3, 60), (0.6, 0)], 'jumpEnd'),
	'helpMe': anim('rotate', [(0, 0), (0.25, 15), (0.75, -15), (1, 0)], 'helpMeEnd')},
	['standingEnd', 'jumpEnd', 'helpMeEnd'])
